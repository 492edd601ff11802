/*
 * Completes sign-in from the login screen. Every response sets a view flag from its status. A
 * successful response with data stores the server's account fields and the typed email and
 * password, broadcasts the account id and closes the screen. Any other status shows the response's
 * message instead. The typed credentials come in through the constructor because the response does
 * not carry them.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.UserInfoView;
import com.velmerio.vpn.mvp.model.entity.LoginBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Subscriber for the login request. On status 200 stores the account data
 * and credentials, posts the "userSigin" event and calls
 * {@link UserInfoView#killMyself()}. On other statuses shows the server
 * message via {@link UserInfoView#b}.
 */
class VpnLoginSubscriber extends ErrorHandleSubscriber<LoginBean> {

    final VpnLoginPresenter presenter;
    final String account;
    final String password;

    VpnLoginSubscriber(VpnLoginPresenter presenter, RxErrorHandler errorHandler, String account, String password) {
        super(errorHandler);
        this.presenter = presenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onNext(LoginBean loginBean) {
        int status = loginBean.getStatus();
        // This is set for every response before the status check, so a failed login clears the
        // flag as well.
        presenter.mRootView.setSubscribed(status == 200);

        if (status == 200) {
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                String username = data.getAccountUsername();
                String pwd = data.getAccountPassword();
                String acc_id = data.getAccountId();
                AppPreferences.setUsername(presenter.application, username);
                AppPreferences.setPassword(presenter.application, pwd);
                AppPreferences.setUniqueUserId(presenter.application, acc_id);
                AppPreferences.setStatus(presenter.application, data.getStatus());
                AppPreferences.setLoginStatus(presenter.application, true);
                // The typed account and password go into separate preference entries from the
                // server's username and password.
                AppPreferences.setUserEmail(presenter.application, account);
                AppPreferences.setUserEmailPsw(presenter.application, password);
                // The tag is posted exactly as spelled, "userSigin"; receivers must use the same
                // string to get the id.
                EventBus.getDefault().post(acc_id, "userSigin");
                presenter.mRootView.killMyself();
            }
        } else {
            // Only a status other than 200 reaches this branch. A 200 response with null data
            // stores nothing, does not close the screen and shows no message.
            presenter.mRootView.b(loginBean.getMessage());
        }
    }

}
