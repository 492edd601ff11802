package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.contract.LoginView;

import io.reactivex.functions.Consumer;

class CountdownTickConsumer  implements Consumer<Long> {

    final VpnAccountBindingPresenter presenter;
    CountdownTickConsumer(VpnAccountBindingPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void accept(Long aLong) throws Exception {

        // Shows the remaining seconds: countdown 60 and tick 15 give "45s". From tick countdown
        // onward, the countdown stops instead.
        if ( aLong < presenter.countdown ) {

            presenter.mRootView.showError((presenter.countdown - aLong) + "s");
        } else {

            presenter.resetState();
        }
    }
}
