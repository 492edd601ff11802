/*
 * Handles the server's answer to a purchase verification for the plan presenter. On status 200
 * with data it saves the returned username, password, status and unique user id, and sets the
 * first-opened flag to false. It then builds a JSON of purchase type, platform, id and status for
 * OneSignal.c, passes the id to OneSignal.e and posts it under the "subscribePlan" tag. Finally it
 * opens the account-binding screen when the user is not logged in and closes the current view.
 * Other statuses and null data are ignored here, and errors go to the RxErrorHandler.
 */
package com.velmerio.vpn.mvp.presenter;

import android.content.Intent;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.jess.arms.d.f_2;
import com.onesignal.OneSignal;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

class VerifySubscribeSubscriber extends ErrorHandleSubscriber<VerifySubBean> {

    final VpnPlanPresenter presenter;

    VerifySubscribeSubscriber(VpnPlanPresenter presenter, RxErrorHandler errorHandler) {

        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VerifySubBean verifySubBean) {

        int status = verifySubBean.getStatus();
        f_2.b("----------订阅完成------------： Status" + status);

        if (status == 200) {

            // 获取购买后的用户名-密码
            VerifySubBean.DataBean data = verifySubBean.getData();

            f_2.b("验证用户订阅信息： " + data);

            if (data != null) {

                String userName = data.getUsername();
                String password = data.getPassword();
                String status1 = data.getStatus();
                String uniqueUserId = data.getUniqueUserId();

                // 保存到本地
                AppPreferences.setUniqueUserId(presenter.application, uniqueUserId);
                AppPreferences.setUsername(presenter.application, userName);
                AppPreferences.setPassword(presenter.application, password);
                AppPreferences.setStatus(presenter.application, status1);
                AppPreferences.setFirstOpened(presenter.application, false);// 设置为否

                // If a put fails, the exception is only printed and the partly filled object is
                // still passed on.
                JSONObject obj = new JSONObject();
                try {

                    obj.put("purchasedType", data.getPurchasedType());
                    obj.put("platform", "Android");
                    obj.put("uniqueUserId", uniqueUserId);
                    obj.put("status", data.getStatus());

                } catch ( JSONException e ) {
                    e.printStackTrace();
                }

                OneSignal.c(obj);
                // 设置oneSignal
                OneSignal.e(uniqueUserId);

                EventBus.getDefault().post(uniqueUserId, "subscribePlan");

                // 是否登录-没有登录跳转登录页面
                boolean isLogin = AppPreferences.getLoginStatus(presenter.application);
                // Login status is read after the new values are saved, and killMyself runs whether
                // or not the binding screen was launched, so within this branch the plan screen
                // always closes.
                if (!isLogin) {
                    presenter.mRootView.launchActivity(new Intent(presenter.application, VpnAccountBindingActivity.class));
                }
                presenter.mRootView.killMyself();

            }
        }
    }
}
