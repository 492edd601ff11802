/*
 * DebouncingOnClickListener decides which clicks reach doClick, so quick repeated taps can be
 * dropped before the activity sees them; the pressed view is passed on unchanged so the activity
 * can tell the controls apart.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click, with its view, to VpnAccountResetPswActivity.onViewClicked.
 */
class ResetPswClickListener extends DebouncingOnClickListener {
  final VpnAccountResetPswActivity_ViewBinding binding;

  final VpnAccountResetPswActivity activity;

  ResetPswClickListener(VpnAccountResetPswActivity_ViewBinding binding,
      VpnAccountResetPswActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
