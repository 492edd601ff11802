/*
 * Debounced click handler that sends each accepted click to VpnAccountActivity's onClick, which
 * picks the action by view; the stored binding is never read here.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VpnAccountSecondaryClickListener extends DebouncingOnClickListener {
  final VpnAccountActivity_ViewBinding binding;

  final VpnAccountActivity activity;

  VpnAccountSecondaryClickListener(VpnAccountActivity_ViewBinding binding,
      VpnAccountActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
