/*
 * Drives the account-binding screen: it sends a verification code with a 30-second resend
 * countdown, binds an email or phone account to the saved VPN credentials, and leaves for the
 * reset-password or login screen or signs out. sendValidationCode chooses between requesting a
 * code and checking one against the saved unique user ID, and both start the countdown as soon as
 * the request is subscribed. bindAccount validates its three inputs, then posts them with the
 * saved VPN username, password and unique ID. The email returned in a failed code response is kept
 * and forwarded to the next screen, and resetState stops the timer and restores the button before
 * leaving or on destroy.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.contract.PhoneLoginModel;
import com.velmerio.vpn.contract.ViewState;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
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
import org.simple.eventbus.EventBus;

public class VpnAccountBindingPresenter extends BasePresenter<PhoneLoginModel, LoginView> implements ViewState {

    RxErrorHandler errorHandler;

    Application application;
    c_2 appManager;
    f_2 imageLoader;

    /**
     * Start value of the countdown in seconds. It matches the length of the interval built in
     * startCountdown.
     */
    int countdown = 30;
    private Disposable countdownDisposable;//为了在销毁的时候释放定时任务，将引用保留

    /**
     * Email from the last failed code response. It starts empty and is passed as the
     * VPN_account_Email extra when the reset-password or login page opens.
     */
    String email = "";

    public VpnAccountBindingPresenter(PhoneLoginModel phoneLoginModel, LoginView loginView) {
        super(phoneLoginModel, loginView);
    }

    /***
     * 处理验证码请求的返回结果
     * @param validationCode
     */
    void handleValidationCode(ValidationCodeBean validationCode) {
        // Status 200 shows the server message through the view. Any other status reads the data
        // block, and a null data block shows nothing.
        int status = validationCode.getStatus();
        com.jess.arms.d.f_2.b("验证码状态--status： " + (status == 200));
        if (status == 200){
            String message = validationCode.getMessage();
            mRootView.b(message);

        }else{
            ValidationCodeBean.DataBean dataBean = validationCode.getData();
            if (dataBean != null) {
                // The email is stored before the error-code check, so it is kept even for codes
                // that show no message.
                email = dataBean.getEmail();

                //对于这几个错误码，显示服务器返回的错误信息
                int errorCode = dataBean.getCode();
                // Example: code 1002 shows a toast, 1003 shows a message, and any other code, such
                // as 1004, shows nothing.
                if (errorCode == 1001 || errorCode == 1002) {
                    mRootView.showToast(validationCode.getMessage());
                } else if (errorCode == 1003) {
                    mRootView.showMessage(validationCode.getMessage());
                }
            }
        }
    }

    private void disposeTimer(){
        // The null check covers calls made before any countdown started, as when the screen is
        // left at once. Disposing a timer that has already finished does no harm.
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    final void resetState(){
        disposeTimer();
        // With no view attached, only the timer is stopped. Otherwise setLoading(true) undoes the
        // setLoading(false) made when the countdown started, and the button text goes back to the
        // send-code label.
        if (mRootView != null) {
            mRootView.setLoading(true);
            mRootView.showError(ArmsUtils.getString(application, R.string.Send_Verification_Code));
        }
    }

    private void startCountdown(){
        mRootView.setLoading(false);
        // intervalRange(0, 31, 0, 1, SECONDS) emits 0 through 30, the first at once and then one
        // each second, so it completes about 30 seconds after the start. The tick consumer and the
        // finish action both receive this presenter.
        countdownDisposable = Flowable.intervalRange(0L, 31L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())// 更新 UI
                .doOnNext(new CountdownTickConsumer(this))
                .doOnComplete(new CountdownFinishAction(this))
                .subscribe();
    }

    public void sendValidationCode(String mobile) {
        // An empty input only shows a prompt and sends no request.
        if (TextUtils.isEmpty(mobile)) {
            String message = ArmsUtils.getString(application, R.string.prompt_enter_email_or_phone);
            mRootView.b(message);
        } else {
            //获取uniqueUserId
            String uniqueUserId = AppPreferences.getUniqueUserId(application);
            //没有uniqueUserId时直接请求验证码，否则连同uniqueUserId一起校验
            if(TextUtils.isEmpty(uniqueUserId)){
                requestValidationCode(mobile);
            }else{
                verifyValidationCode(mobile,uniqueUserId);
            }
        }
    }



    public void verifyValidationCode(final String mobile, String uniqueUserId) {
        // RetryWithDelay(0, 30) allows no retries, so a failure goes straight to the subscriber.
        // The subscribeOn(mainThread) placed below doOnSubscribe runs startCountdown on the main
        // thread, while the first subscribeOn keeps the network call on the io scheduler. The
        // countdown starts on subscribe, before any response, so it runs even when the request
        // fails.
        mModel.checkValidationCode(mobile,uniqueUserId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 30))
                .doOnSubscribe(disposable -> {
                    /* 改变验证码发送按钮状态并开始倒计时 */
                    startCountdown();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ValidationCodeRetrySubscriber(this, errorHandler));
    }

    public void bindAccount(String account, String code, String password) {
        // Fields are checked in the order account, code, password. The first empty one shows its
        // prompt, and nothing is sent.
        if (TextUtils.isEmpty(account)) {
            String message = ArmsUtils.getString(application, R.string.prompt_enter_email_or_phone);
            mRootView.b(message);
        } else if (TextUtils.isEmpty(code)) {
            String message = ArmsUtils.getString(application, R.string.prompt_validation_code);
            mRootView.b(message);
        } else if (TextUtils.isEmpty(password)) {
            String message = ArmsUtils.getString(application, R.string.prompt_password);
            mRootView.b(message);
        } else {

            try {
                JSONObject jsonObj = new JSONObject();

                jsonObj.put("account", account);//邮箱地址或手机号
                jsonObj.put("password", password);//登录密码
                jsonObj.put("nickname", "");//昵称
                jsonObj.put("code", code);//验证码

                String vpnUsername = AppPreferences.getUsername(application);
                String vpnPassword = AppPreferences.getPassword(application);
                String originalTransactionId = AppPreferences.getUniqueUserId(application);


                jsonObj.put("vpnUsername", vpnUsername);
                jsonObj.put("vpnPassword", vpnPassword);
                jsonObj.put("originalTransactionId", originalTransactionId);
                jsonObj.put("from",  "Android");

                RequestBody requestBody = RequestBody.create(MediaType.parse( "application/json"), jsonObj.toString());

                // RetryWithDelay(1, 2) retries a failed request once after two seconds. The
                // progress bar shown on subscribe is hidden in doFinally after success, error or
                // disposal, and LoginSubscriber also receives the typed account and password.
                mModel.loginWithCode(requestBody)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(1, 2))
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
                        .subscribe(new LoginSubscriber(this,errorHandler,account, password));
            } catch (JSONException e) {
                // A JSON error is only printed: no request is sent and the view gets no message.
                e.printStackTrace();
            }
        }
    }


    public void requestValidationCode(final String mobile){
        // This is the same chain as verifyValidationCode, but it only asks for a new code without
        // the unique user ID. The result goes to the same ValidationCodeRetrySubscriber.
        mModel.getValidationCode(mobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 30))
                .doOnSubscribe(disposable -> {
                    /* 改变验证码发送按钮状态并开始倒计时 */
                    startCountdown();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))  //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ValidationCodeRetrySubscriber(this,errorHandler));
    }


    public void openResetPasswordPage(){
        // resetState runs first so the countdown timer is stopped before this screen closes.
        resetState();
        Intent intent = new Intent(application, VpnAccountResetPswActivity.class);
        // The kept email, which may still be empty, goes to the next screen. openLoginPage passes
        // it the same way.
        intent.putExtra("VPN_account_Email", email);
        mRootView.launchActivity(intent);
        mRootView.killMyself();
    }

    public void openLoginPage(){
        resetState();
        Intent intent = new Intent(application, VpnLoginActivity.class);
        intent.putExtra("VPN_account_Email", email);
        mRootView.launchActivity(intent);
        mRootView.killMyself();
    }


    public void signOut() {
        resetState();
        //使用EventBus退出登录
        EventBus.getDefault().post("", "userSigout");
        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resetState must run before application is cleared, because it reads the send-code label
        // from it. It also stops a running countdown so the timer no longer fires for this
        // destroyed screen.
        resetState();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
