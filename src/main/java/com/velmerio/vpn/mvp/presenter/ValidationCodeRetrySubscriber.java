/*
 * Subscriber that ties a validation-code request to the account-binding presenter, whose reference
 * is its only state.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Replies go to handleValidationCode, and an error stops the countdown after the error handler
 * has run.
 */
class ValidationCodeRetrySubscriber  extends ErrorHandleSubscriber<ValidationCodeBean> {



  final  VpnAccountBindingPresenter presenter;
       ValidationCodeRetrySubscriber(VpnAccountBindingPresenter presenter, RxErrorHandler errorHandler) {

            super(errorHandler);
            this.presenter = presenter;
        }

        @Override
        public void onNext(ValidationCodeBean bean) {

           presenter.handleValidationCode(bean);
        }

        @Override
        public void onError(Throwable t) {

            // The superclass handler reports the error first, then resetState restores the
            // presenter even though no reply arrived.
            super.onError(t);
            presenter.resetState();
        }
    }
