/*
 * Debounced click handler that forwards each accepted click to VpnAccountActivity's onClick; the
 * binding reference is stored but never read here.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VpnAccountClickListener extends DebouncingOnClickListener {
  final VpnAccountActivity_ViewBinding binding;

  final VpnAccountActivity activity;

  VpnAccountClickListener(VpnAccountActivity_ViewBinding binding, VpnAccountActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
