/*
 * Signs the user out locally. It overwrites every stored account field, including the saved email
 * and its password, with empty text and sets the login flag to false. It then drives the
 * presenter's view and runs its subscription check.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.VpnView;

/**
 * Clears all stored account fields, then updates the view and calls
 * {@code checkSubscription()} on the presenter.
 */
class LogoutRunnable implements Runnable {

    final VpnMainPresenter presenter;

    LogoutRunnable(VpnMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The preferences are emptied before checkSubscription runs, so that check sees the
        // signed-out state.
        AppPreferences.setUniqueUserId(presenter.application, "");
        AppPreferences.setUsername(presenter.application, "");
        AppPreferences.setPassword(presenter.application, "");
        AppPreferences.setStatus(presenter.application, "");
        AppPreferences.setLoginStatus(presenter.application, false);
        AppPreferences.setUserEmail(presenter.application, "");
        AppPreferences.setUserEmailPsw(presenter.application, "");
        presenter.mRootView.startVpn();
        presenter.checkSubscription();
        presenter.mRootView.stopVpn();
    }
}
