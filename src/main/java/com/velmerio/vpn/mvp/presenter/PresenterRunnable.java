/*
 * Runnable that calls connectVpn on the held VpnMainPresenter whenever the thread or handler it is
 * given to runs it.
 */
package com.velmerio.vpn.mvp.presenter;

class PresenterRunnable implements Runnable {

    final VpnMainPresenter presenter;

    PresenterRunnable(VpnMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.connectVpn();
    }
}
