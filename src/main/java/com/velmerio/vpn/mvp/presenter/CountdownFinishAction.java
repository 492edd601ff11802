package com.velmerio.vpn.mvp.presenter;

import io.reactivex.functions.Action;

/**
 * Action that calls resetState on the presenter whenever it is run.
 */
class CountdownFinishAction implements Action {

    final VpnAccountBindingPresenter presenter;

     CountdownFinishAction(VpnAccountBindingPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {

        presenter.resetState();
    }
}
