/*
 * Holds the VpnMainActivity it was built with and reads its mPresenter and popWindow only at click
 * time, so both must be set before the first tap.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

/**
 * Sets the VPN type to "UDP" through the presenter and closes the activity's popWindow.
 */
class OpenVpnButtonListener implements View.OnClickListener {
  final VpnMainActivity activity;

  OpenVpnButtonListener(VpnMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.mPresenter.setVpnType("UDP");
    activity.popWindow.dissmiss();
  }
}
