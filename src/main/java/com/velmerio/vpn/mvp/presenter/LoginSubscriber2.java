/*
 * Turns a login reply into stored account state: onNext acts only on status 200 with non-null
 * data, copying the account username, password, id and status into AppPreferences. Transport
 * errors never reach onNext; they go to the RxErrorHandler given to the base class.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.entity.LoginBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Stores the account credentials from a login response in preferences, marks the user as logged
 * in and posts "subscribePlan".
 */
class LoginSubscriber2 extends ErrorHandleSubscriber<LoginBean> {
    /**
     * Supplies the application context used for every preference write.
     */
    final VpnAccountPresenter presenter;

    LoginSubscriber2(VpnAccountPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginBean loginBean) {
        int status = loginBean.getStatus();
        if (status == 200) {
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                String accountUsername = data.getAccountUsername();
                String accountPassword = data.getAccountPassword();
                String accountId = data.getAccountId();

                AppPreferences.setUsername(presenter.application, accountUsername);
                AppPreferences.setPassword(presenter.application, accountPassword);
                AppPreferences.setUniqueUserId(presenter.application, accountId);
                AppPreferences.setStatus(presenter.application, data.getStatus());
                // The login flag and the post come after the four account values are written, so
                // anything handling subscribePlan finds the account already stored.
                AppPreferences.setLoginStatus(presenter.application, true);
                EventBus.getDefault().post(accountId, "subscribePlan");
            }
        }
    }
}
