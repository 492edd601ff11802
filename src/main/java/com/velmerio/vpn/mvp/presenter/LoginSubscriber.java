/*
 * Handles the login reply for the account-binding presenter. A status of 200 with data stores the
 * returned account username, password, id and status, marks the user logged in, and also stores
 * the two values the user typed. It then posts the id on the event bus under the "userSigin" tag
 * and closes the view. Any other status either records the returned email and shows the message in
 * a way chosen by the data's code, or shows it as an error when there is no data. Network errors
 * go to the RxErrorHandler given to the superclass.
 */
package com.velmerio.vpn.mvp.presenter;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.jess.arms.d.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

class LoginSubscriber extends ErrorHandleSubscriber<LoginBean> {

  final VpnAccountBindingPresenter presenter;
   final String userName;
   final String planName;

    /**
     * userName and planName are the user's own input; they are saved as email and email password,
     * separate from the account credentials in the reply.
     */
    LoginSubscriber(VpnAccountBindingPresenter presenter, RxErrorHandler errorHandler, String userName, String planName) {

            super(errorHandler);
            this.presenter = presenter;
            this.userName = userName;
            this.planName = planName;
        }

        @Override
        public void onNext(LoginBean bean) {

            int status = bean.getStatus();
            f_2.b("登陆信息--status： " + (status == 200));
            // A 200 status with null data does nothing: nothing is stored, no event is posted and
            // the view stays open.
            if ( status == 200 ) {
                LoginBean.DataBean dataBean = bean.getData();

                if ( dataBean != null ) {
                    String userName1 = dataBean.getAccountUsername();
                    String pwd = dataBean.getAccountPassword();
                    String id = dataBean.getAccountId();

                    // 保存用户信息
                    AppPreferences.setUsername(presenter.application, userName1);
                    AppPreferences.setPassword(presenter.application, pwd);
                    AppPreferences.setUniqueUserId(presenter.application, id);
                    AppPreferences.setStatus(presenter.application, dataBean.getStatus());
                    AppPreferences.setLoginStatus(presenter.application, true);

                    AppPreferences.setUserEmail(presenter.application, userName);
                    AppPreferences.setUserEmailPsw(presenter.application, planName);

                    // 发送用户ID到eventBus
                    EventBus.getDefault().post(id, "userSigin");
                    // 登录成功，
                    presenter.mRootView.killMyself();
                }
            } else {

                LoginBean.DataBean dataBean = bean.getData();
                //有错误信息
                if ( dataBean != null ) {

                    // The email is kept on the presenter even when the code matches none of the
                    // three checked values, and then no message is shown at all.
                    presenter.email = dataBean.getEmail();
                    int code = dataBean.getCode();

                    if ( code == 1001 ) {

                        presenter.mRootView.showToast(bean.getMessage());
                    } else if ( code == 1002 ) {

                        presenter.mRootView.showToast(bean.getMessage());
                    } else if ( code == 1003 ) {

                        presenter.mRootView.showMessage(bean.getMessage());
                    }
                } else {
                    presenter.mRootView.showError(bean.getMessage());
                }
            }
        }
    }
