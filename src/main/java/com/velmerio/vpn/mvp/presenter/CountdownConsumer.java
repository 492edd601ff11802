/*
 * Runs on every tick of an Rx stream and reads the presenter's countdown and view fields directly,
 * so both must be set before the stream starts emitting.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.contract.SettingsView;

import io.reactivex.functions.Consumer;

/**
 * Consumer for the countdown ticks.
 *
 * <p>While the tick is below {@code countdown} it shows the remaining
 * seconds as "<i>remaining</i>s"; otherwise it calls
 * {@link VpnAccountResetPswPresenter#resetState()}.
 */
class CountdownConsumer implements Consumer<Long> {

    final VpnAccountResetPswPresenter presenter;

    CountdownConsumer(VpnAccountResetPswPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long second) throws Exception {
        // Example: with countdown 60, tick 0 shows "60s" and tick 59 shows "1s". Tick 60 or any
        // later tick resets the state instead.
        if (second < presenter.countdown) {
            presenter.mRootView.showError((presenter.countdown - second) + "s");
        } else {
            presenter.resetState();
        }
    }
}
