/*
 * Handles the main screen's login response. On success it writes the returned account fields into
 * preferences and then starts fetching the VPN config for the new account id. A status other than
 * 200, or missing data, writes nothing and starts no follow-up request.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for the login request of the main screen. On status 200 it
 * stores the returned account data and calls
 * {@link VpnMainPresenter#fetchVpnConfig(String)} with the account id.
 */
class LoginInfoSubscriber extends ErrorHandleSubscriber<LoginBean> {

    final VpnMainPresenter presenter;

    LoginInfoSubscriber(VpnMainPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginBean loginBean) {
        int status = loginBean.getStatus();
        f_2.b("登陆信息--status： " + (status == 200));
        if (status == 200) {
            LoginBean.DataBean data = loginBean.getData();
            if (data != null) {
                String username = data.getAccountUsername();
                String pwd = data.getAccountPassword();
                String acc_id = data.getAccountId();
                // All five preference writes finish before fetchVpnConfig is called, so anything
                // reached from that call reads the new account rather than the previous one.
                AppPreferences.setUsername(presenter.application, username);
                AppPreferences.setPassword(presenter.application, pwd);
                AppPreferences.setUniqueUserId(presenter.application, acc_id);
                AppPreferences.setStatus(presenter.application, data.getStatus());
                AppPreferences.setLoginStatus(presenter.application, true);

                // The id comes straight from the response, not read back from preferences.
                presenter.fetchVpnConfig(acc_id);
            }
        }
    }


}
