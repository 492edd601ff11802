/*
 * View contract for the VPN screen that spans two VPN libraries. showProfile takes the
 * de.blinkt.openvpn VpnProfile, while showStrongSwanProfile takes the strongSwan VpnProfile, and
 * getStateService returns strongSwan's VpnStateService. The remaining methods set state flags,
 * start, stop or reset the VPN, and show status, log lines and the server name.
 */
package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IView;

import de.blinkt.openvpn.VpnProfile;

import org.strongswan.android.logic.VpnStateService;

public interface VpnView extends IView {

    void showProfile(VpnProfile vpnProfile);

    void updateStatus(Boolean connected, String vpnStatus);

    void showLog(String level, String message);

    void showStrongSwanProfile(org.strongswan.android.data.VpnProfile vpnProfile);

    void setConnected(Boolean connected);

    void setRunning(Boolean isRunning);

    void setRetrying(boolean retrying);

    void setPermission(Boolean hasPermission);

    void setReady(Boolean isReady);

    void resetVpn();

    void setBusy(Boolean state);

    void startVpn();

    void stopVpn();

    VpnStateService getStateService();

    void refreshVpnState();

    void showServerName(String name);

    void showStatusText(String statusText);
}
