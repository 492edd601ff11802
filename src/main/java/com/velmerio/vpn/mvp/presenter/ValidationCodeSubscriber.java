/*
 * Reports the result of a verification-code request. Every response's message goes to the view
 * unchanged, whatever its status. When the stream fails, the shared error handling runs first and
 * then the presenter is reset.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.contract.SettingsView;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for the verification-code request. Shows the server's message
 * and calls {@link VpnAccountResetPswPresenter#resetState()} on error.
 */
class ValidationCodeSubscriber extends ErrorHandleSubscriber<ValidationCodeBean> {

    final VpnAccountResetPswPresenter presenter;

    ValidationCodeSubscriber(VpnAccountResetPswPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ValidationCodeBean vcb) {
        presenter.mRootView.b(vcb.getMessage());
    }

    @Override
    public void onError(Throwable t) {
        // The base handler runs before the reset, so the error is handled even if resetState
        // throws.
        super.onError(t);
        presenter.resetState();
    }
}
