package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Passes each validation-code reply to the presenter. On error, the base class handles it first
 * and then the countdown is stopped.
 */
class ValidationCodeSubscriber extends ErrorHandleSubscriber<ValidationCodeBean> {

    final VpnAccountBindingPresenter presenter;
    ValidationCodeSubscriber(VpnAccountBindingPresenter presenter, RxErrorHandler errorHandler) {

        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ValidationCodeBean bean) {

        presenter.handleValidationCode(bean);
    }


    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.stopCountdown();
    }
}
