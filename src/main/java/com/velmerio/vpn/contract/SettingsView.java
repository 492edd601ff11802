/*
 * View contract that sets auto-login and VPN-connected state and shows error text.
 */
package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IView;

public interface SettingsView extends IView {
    void setAutoLogin(Boolean autoLogin);
    void setVpnConnected(boolean connected);

    void showError(String msg);
}
