package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.contract.SettingsView;

import io.reactivex.functions.Consumer;

/**
 * Consumer for the countdown ticks.
 *
 * <p>While the tick is below {@code countdownTime} it shows the remaining
 * seconds as "<i>remaining</i>s"; otherwise it calls
 * {@link VpnAccountResetPswPresenter#onFinished()}.
 */
class CountdownConsumer implements Consumer<Long> {

    final VpnAccountResetPswPresenter presenter;

    CountdownConsumer(VpnAccountResetPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long second) throws Exception {
        if (second < presenter.countdownTime) {
            ((SettingsView) presenter.view).showError((presenter.countdownTime - second) + "s");
        } else {
            presenter.onFinished();
        }
    }
}
