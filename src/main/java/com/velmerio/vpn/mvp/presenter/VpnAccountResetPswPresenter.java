/*
 * Drives the password-reset screen. sendValidationCode asks the server for an email code and
 * starts a 30-second countdown. resetPassword posts the account, code and new password, together
 * with the saved VPN username, password and unique user ID, through the model's login call. The
 * countdown timer's Disposable is kept so resetState can stop it and restore the send button when
 * the screen is destroyed. Input checks run before any request, and an empty field only shows a
 * prompt.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.EmailCodeModel;
import com.velmerio.vpn.contract.ErrorHandler;
import com.velmerio.vpn.contract.SettingsView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VpnAccountResetPswPresenter extends BasePresenter<EmailCodeModel, SettingsView> implements ErrorHandler {

    RxErrorHandler errorHandler;

    Application application;
    c_2 appManager;
    f_2 imageLoader;

    /**
     * Start value of the countdown in seconds.
     */
    int countdown = 30;
    private Disposable countdownDisposable;//为了在销毁的时候释放定时任务，将引用保留

    public VpnAccountResetPswPresenter(EmailCodeModel emailCodeModel, SettingsView settingsView) {
        super(emailCodeModel, settingsView);
    }


    private void disposeTimer(){
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    final void resetState(){
        // setAutoLogin(true) undoes the setAutoLogin(false) made when the countdown started, and
        // the button text goes back to the send-code label. With no view attached, only the timer
        // stops.
        disposeTimer();
        if (mRootView != null) {
            mRootView.setAutoLogin(true);
            mRootView.showError(ArmsUtils.getString(application, R.string.Send_Verification_Code));
        }
    }

    private void startCountdown(){
        mRootView.setAutoLogin(false);
        // Emits 0 through 30, the first immediately and then one each second, finishing about 30
        // seconds after the start. CountdownConsumer and ResetPswCompleteAction both receive this
        // presenter.
        countdownDisposable = Flowable.intervalRange(0L, 31L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())// 更新 UI
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new ResetPswCompleteAction(this))
                .subscribe();
    }

    public void sendValidationCode(String email) {
        if (TextUtils.isEmpty(email)) {
            String message = ArmsUtils.getString(application, R.string.prompt_enter_email_or_phone);
            mRootView.b(message);
        } else {
            // RetryWithDelay(0, 30) means no retries. The countdown starts on the main thread when
            // the request is subscribed, before any response, so it runs even if sending fails,
            // and results go to ValidationCodeSubscriber.
            mModel.getValidationCode(email)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(0, 30))
                    .doOnSubscribe(disposable -> {
                        /* 改变验证码发送按钮状态并开始倒计时 */
                        startCountdown();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new ValidationCodeSubscriber(this,errorHandler));
        }
    }

    public void resetPassword(String account, String code, String password) {
        // Checks run in the order account, code, password, and the first empty field stops the
        // method with its prompt.
        if (TextUtils.isEmpty(account)) {
            String message = ArmsUtils.getString(application,  R.string.prompt_enter_email_or_phone);
            mRootView.b(message);
        } else if (TextUtils.isEmpty(code)) {
            String message = ArmsUtils.getString(application,  R.string.prompt_validation_code);
            mRootView.b(message);
        } else if (TextUtils.isEmpty(password)) {
            String message = ArmsUtils.getString(application, R.string.prompt_password);
            mRootView.b(message);
        } else {
            try {
                String vpnUsername = AppPreferences.getUsername(application);
                String vpnPassword = AppPreferences.getPassword(application);
                String originalTransactionId = AppPreferences.getUniqueUserId(application);

                JSONObject jsonObj = new JSONObject();

                jsonObj.put("account", account);//邮箱地址或手机号
                jsonObj.put("password", password);//登录密码
                jsonObj.put("nickname", "");//昵称
                jsonObj.put("code", code);//验证码
                jsonObj.put("vpnUsername", vpnUsername);
                jsonObj.put("vpnPassword", vpnPassword);
                jsonObj.put("originalTransactionId", originalTransactionId);
                jsonObj.put("from",  "Android");

                RequestBody requestBody = RequestBody.create(MediaType.parse( "application/json"), jsonObj.toString());

                // RetryWithDelay(0, 30) makes this a single attempt, unlike the code-based login
                // in the binding screen. The progress bar is hidden in doFinally whatever the
                // outcome, and ResetPswLoginSubscriber receives the typed account and password.
                mModel.login(requestBody)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(0, 30))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            /* 显示进度条 */
                            mRootView.da();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            /* 隐藏进度条 */
                            mRootView.ca();
                        })
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                        .subscribe(new ResetPswLoginSubscriber(this,errorHandler,account, password));
            } catch (JSONException e) {
                // The error is only printed, and no request goes out.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown after the base cleanup. It must run before application is
        // cleared, because resetState reads the send-code label from it.
        resetState();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
