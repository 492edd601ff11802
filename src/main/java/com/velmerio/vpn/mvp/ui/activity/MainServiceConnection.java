/*
 * The binder is cast to VpnStateService.LocalBinder, so only that service's binder may arrive
 * here, and the VPN type is read from AppPreferences at connect time rather than at construction.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velmerio.vpn.app.security.AppPreferences;

import org.strongswan.android.logic.VpnStateService;

/**
 * Connection to the strongSwan state service. On connect the activity gets the service and, for
 * IKEv2, is registered as its listener and given the current state, as onStart does once the
 * service is set. On disconnect the activity's reference is cleared.
 */
class MainServiceConnection implements ServiceConnection {
  final VpnMainActivity activity;

  MainServiceConnection(VpnMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    activity.vpnStateService = ((VpnStateService.LocalBinder) service).getService();
    // For any other type, or none, the service is still stored but the activity is neither
    // registered nor refreshed.
    if ("IKEv2".equals(AppPreferences.getVpnType(activity))) {
      activity.vpnStateService.registerListener(activity);
      activity.refreshVpnState2();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // The listener registration made on connect is not undone here.
    activity.vpnStateService = null;
  }
}
