/*
 * Wraps the presenter's state reset as an Rx Action, so it can be passed wherever a stream takes a
 * completion or cleanup callback.
 */
package com.velmerio.vpn.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Action that calls {@link VpnAccountResetPswPresenter#resetState()}.
 */
class ResetPswCompleteAction implements Action {

    final VpnAccountResetPswPresenter presenter;

    ResetPswCompleteAction(VpnAccountResetPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        presenter.resetState();
    }
}
