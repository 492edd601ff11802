package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

/**
 * Sets the VPN type to "IKEv2" through the presenter and closes the activity's popWindow.
 */
class StrongSwanButtonListener implements View.OnClickListener {
  final VpnMainActivity activity;

  StrongSwanButtonListener(VpnMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.d.setVpnType("IKEv2");
    activity.popWindow.dissmiss();
  }
}
