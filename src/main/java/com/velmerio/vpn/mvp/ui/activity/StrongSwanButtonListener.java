/*
 * Reads mPresenter, popWindow and vpnStateService from VpnMainActivity at click time. While
 * vpnStateService is null the state-service steps are skipped, so a click before the service is
 * bound only changes the type and closes the popup.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.view.View;

/**
 * Sets the VPN type to "IKEv2" through the presenter, closes the activity's popWindow and has the
 * activity follow the strongSwan state service.
 */
class StrongSwanButtonListener implements View.OnClickListener {
  final VpnMainActivity activity;

  StrongSwanButtonListener(VpnMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.mPresenter.setVpnType("IKEv2");
    activity.popWindow.dissmiss();
    // As onStart does for IKEv2: follow the bound state service (listed once) and show its state.
    if (activity.vpnStateService != null) {
      activity.vpnStateService.unregisterListener(activity);
      activity.vpnStateService.registerListener(activity);
      activity.refreshVpnState2();
    }
  }
}
