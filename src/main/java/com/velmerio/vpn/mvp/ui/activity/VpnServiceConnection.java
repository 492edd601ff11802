/*
 * Keeps the holder's service reference in step with the binding. On connect, it stores the binder
 * cast to the service type and calls resumeVpn; on disconnect, it logs and clears the reference.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

  class VpnServiceConnection implements ServiceConnection {
    final VpnMainActivity.VpnServiceHolder holder;

  VpnServiceConnection(VpnMainActivity.VpnServiceHolder holder) {
      this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // Throws ClassCastException if a binder of another type is delivered.
      holder.openVpnService = (de.blinkt.openvpn.core.d_2) service;
      holder.resumeVpn();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Log.d("VpnMainActivity", "VPNService Disconnected");
      holder.openVpnService = null;
    }
  }
