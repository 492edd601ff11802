package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Handles the restore-purchase verification response. Errors go to the RxErrorHandler given to the
 * superclass, not to this class.
 */
class RestorePurchaseSubscriber extends ErrorHandleSubscriber<VerifySubBean> {
    final VpnAccountPresenter presenter;

    RestorePurchaseSubscriber(VpnAccountPresenter presenter, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VerifySubBean verifySubBean) {
        int status = verifySubBean.getStatus();
        f_2.b("恢复购买---验证用户订阅信息--status： " + status);
        // A status other than 200, or null data, is dropped silently: nothing is stored, shown or
        // posted.
        if (status == 200) {
            VerifySubBean.DataBean data = verifySubBean.getData();
            f_2.a("恢复购买---验证用户订阅信息： " + data);
            if (data != null) {
                final String username = data.getUsername();
                final String password = data.getPassword();
                final String uniqueUserId = data.getUniqueUserId();

                // When logged in, the account is updated through the presenter, whose login reply
                // posts "subscribePlan" once it has stored the account. Otherwise the four values
                // are written to preferences and the post follows here.
                if (AppPreferences.getLoginStatus(presenter.application)) {
                    presenter.submitLogin(username, password, uniqueUserId);
                } else {
                    AppPreferences.setUniqueUserId(presenter.application, uniqueUserId);
                    AppPreferences.setUsername(presenter.application, username);
                    AppPreferences.setPassword(presenter.application, password);
                    AppPreferences.setStatus(presenter.application, data.getStatus());
                    // Posted only after a 200 response with non-null data has been stored.
                    EventBus.getDefault().post(uniqueUserId, "subscribePlan");
                }
                presenter.mRootView.b(ArmsUtils.getString(presenter.application, R.string.restore_purchase_success));
            }
        }
    }
}
