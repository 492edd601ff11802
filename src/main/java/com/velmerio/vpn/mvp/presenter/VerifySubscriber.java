/*
 * Handles the server's subscription-check response for VpnMainPresenter. On a 200 status with
 * data, a logged-in user's returned credentials go to presenter.submitLogin. Otherwise they are
 * copied into the presenter and its IKEv2 profile, saved in AppPreferences, used to fetch the VPN
 * config and sent as OneSignal tags. When the request fails, the unique user ID already saved in
 * preferences is used to fetch the config instead.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.d.f_2;
import com.onesignal.OneSignal;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySubscriber extends ErrorHandleSubscriber<VerifySubBean> {

    final VpnMainPresenter presenter;

    VerifySubscriber(VpnMainPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VerifySubBean verifySubBean) {
        int status = verifySubBean.getStatus();
        f_2.b("验证用户订阅信息--status： " + status);
        // A non-200 status or a null data block falls through, so neither a login nor a config
        // fetch happens here.
        if (status == 200) {
            VerifySubBean.DataBean dataBean = verifySubBean.getData();
            if (dataBean != null) {
                // The login state picks one of two paths: the logged-in path only calls
                // submitLogin and skips saving credentials, fetching config and tagging.
                Boolean isLogin = AppPreferences.getLoginStatus(presenter.application);
                f_2.b("验证用户订阅信息 isLogin==： " + isLogin);

                if(isLogin){
                    String username = dataBean.getUsername();
                    String password = dataBean.getPassword();
                    String originalTransactionId = dataBean.getUniqueUserId();
                    presenter.submitLogin(username, password, originalTransactionId);

                }else{
                    /* 拿到用户名密码 */
                    presenter.username = dataBean.getUsername();
                    presenter.password = dataBean.getPassword();

                    // The profile may not exist yet. When it is null, the credentials are still
                    // kept on the presenter fields and in preferences.
                    if (presenter.ikev2Profile != null) {
                        presenter.ikev2Profile.setUsername(presenter.username);
                        presenter.ikev2Profile.setPassword(presenter.password);
                    }

                    String userStatus= dataBean.getStatus();
                    f_2.b("验证用户订阅信息 isActive==： " + userStatus);

                    String originalTransactionId = dataBean.getUniqueUserId();
                    AppPreferences.setUniqueUserId(presenter.application, originalTransactionId);

                    AppPreferences.setUsername(presenter.application, presenter.username);

                    AppPreferences.setPassword(presenter.application, presenter.password);

                    AppPreferences.setStatus(presenter.application, userStatus);

                    // This runs after the preferences are written, so the saved unique ID matches
                    // the one used for this fetch.
                    presenter.fetchVpnConfig(originalTransactionId);

                    JSONObject tags = new JSONObject();
                    try {
                        tags.put("purchasedType", dataBean.getPurchasedType());
                        tags.put("platform", "Android");
                        tags.put("uniqueUserId", originalTransactionId);
                        tags.put("status", userStatus);
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }

                    OneSignal.c(tags);
                    OneSignal.e(originalTransactionId);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError lets RxErrorHandler process the failure first. The fallback fetch below
        // runs whatever that handler does.
        super.onError(e);
        //服务器验证失败时继续使用本地保存的uniqueId
        String uniqueId = AppPreferences.getUniqueUserId(presenter.application);
        presenter.fetchVpnConfig(uniqueId);
    }
}
