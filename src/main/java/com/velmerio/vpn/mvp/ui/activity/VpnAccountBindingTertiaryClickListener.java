/*
 * Debounced click handler that passes each accepted click straight to the activity's
 * onViewClicked, which decides by view; the binding field is kept but never read in this class.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VpnAccountBindingTertiaryClickListener extends DebouncingOnClickListener {
  final VpnAccountBindingActivity_ViewBinding binding;

  final VpnAccountBindingActivity activity;

  VpnAccountBindingTertiaryClickListener(VpnAccountBindingActivity_ViewBinding binding,
      VpnAccountBindingActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
