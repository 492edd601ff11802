/*
 * Passes the clicked view through so VpnLoginActivity.onViewClicked can branch on it; repeated
 * taps are filtered by the ButterKnife base before doClick runs.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click, with its view, to VpnLoginActivity.onViewClicked.
 */
class LoginClickListener extends DebouncingOnClickListener {
  final VpnLoginActivity_ViewBinding binding;

  final VpnLoginActivity activity;

  LoginClickListener(VpnLoginActivity_ViewBinding binding, VpnLoginActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
