/*
 * Applies a user-info response to the main presenter and its view. It keeps the data object, sends
 * inactive accounts to the plan page and refreshes view state from the account flags. It also
 * caches the product ids and the stored credentials on the presenter. The presenter's userInfo,
 * subscriptionIds, username and password fields change only on a 200 response that carries data.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.VpnView;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.jess.arms.d.f_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber for the user info request. On status 200 keeps the returned data
 * in the presenter, calls {@code openPlanPage()} when the status is not
 * "Active", updates the view and stores the product ids and the saved
 * credentials in the presenter.
 */
class UserInfoSubscriber extends ErrorHandleSubscriber<UserInfoBean> {

    final VpnMainPresenter presenter;

    UserInfoSubscriber(VpnMainPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserInfoBean bfb) {
        int status = bfb.getStatus();
        f_2.b("获取UserInfo：响应码==" + status);
        if (status == 200) {
            // This is set for any 200 response, even when the data turns out to be null.
            presenter.mRootView.setRunning(true);
            UserInfoBean.DataBean data = bfb.getData();
            if (data != null) {
                presenter.userInfo = data;
                String userStatus = data.getStatus();
                f_2.b("获取UserInfo：UserStatus==" + userStatus);
                // The literal is compared first, so the match is case-sensitive and a null status
                // also counts as not active, which opens the plan page.
                if (!"Active".equals(userStatus)) {
                    presenter.openPlanPage();
                }
                presenter.updateSubscriptionUi(userStatus);
                Boolean loginStatus = AppPreferences.getLoginStatus(presenter.application);
                presenter.mRootView.setReady(loginStatus);
                presenter.mRootView.showServerName(data.getStatus());
                // Only the exact text "YES" passes true; null or any other value passes false.
                presenter.mRootView.setRetrying("YES".equals(data.getEnableCS()));
                List<UserInfoBean.DataBean.ProductsBean> products = data.getProducts();
                // getProducts must return a non-null list. An empty list gives a zero-length id
                // array. The array is replaced on every successful response, not merged with the
                // old one.
                int length = products.size();
                presenter.subscriptionIds = new String[length];
                for (int i = 0; i < length; i++) {
                    presenter.subscriptionIds[i] = products.get(i).getProductId();
                }
                // The credentials are read back from preferences, so they reflect the last stored
                // login and nothing in this response.
                presenter.username = AppPreferences.getUsername(presenter.application);
                presenter.password = AppPreferences.getPassword(presenter.application);
            }
        }
    }
}
