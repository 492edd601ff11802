/*
 * doClick drops the view and calls onClick with no arguments, so every view given this listener
 * triggers the same action; the ButterKnife base filters repeated clicks before this runs.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click to VpnLocationActivity.onClick.
 */
class LocationClickListener extends DebouncingOnClickListener {
  final VpnLocationActivity_ViewBinding binding;

  final VpnLocationActivity activity;

  LocationClickListener(VpnLocationActivity_ViewBinding binding, VpnLocationActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
