package com.velmerio.vpn.contract;

import com.jess.arms.mvp.d_2;

/**
 * Auto-login takes a boxed Boolean, but the connection flag is primitive and cannot be null.
 */
public interface SettingsView extends d_2 {
    void setAutoLogin(Boolean autoLogin);
    void setVpnConnected(boolean connected);

    void showError(String msg);
}
