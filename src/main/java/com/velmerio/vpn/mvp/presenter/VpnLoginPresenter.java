/*
 * Checks the login form and posts the typed account and password to the model's login endpoint.
 * The request also carries the stored VPN credentials and the per-install user id. An empty
 * username or password stops before any request and passes an alert string resource to the view's
 * b method. The request runs on io and retries once. The view's da is called on subscribe and ca
 * when the chain ends. The response, with the typed username and password, goes to
 * VpnLoginSubscriber.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.AppPresenter;
import com.velmerio.vpn.contract.LoginModel;
import com.velmerio.vpn.contract.UserInfoView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VpnLoginPresenter extends BasePresenter<LoginModel, UserInfoView>implements AppPresenter {
    Application application;
    RxErrorHandler errorHandler;
    c_2 imageLoader;
    f_2 appManager;

    public VpnLoginPresenter(LoginModel model, UserInfoView rootView) {
        super(model, rootView);
    }

    public void login(String username, String password) {
        // The username is checked first, so when both fields are empty only the username alert is
        // shown.
        if(TextUtils.isEmpty(username)){
            mRootView.b(ArmsUtils.getString(this.application, R.string.username_alert));
            return;
        }
        if(TextUtils.isEmpty(password)){
            mRootView.b(ArmsUtils.getString(this.application, R.string.password_alert));
            return;
        }

        try {

            // The stored VPN credentials go along with the account login so the server can link
            // them to this account.
            String vpnUsername = AppPreferences.getUsername(this.application);
            String vpnPassword =  AppPreferences.getPassword(this.application);
            String transactionId =  AppPreferences.getUniqueUserId(this.application);
            JSONObject json = new JSONObject();
            json.put("account", username);
            json.put("password", password);
            // nickname and code are always sent as empty strings from this screen.
            json.put("nickname", "");
            json.put("code","");
            json.put("vpnUsername", vpnUsername);
            json.put("vpnPassword", vpnPassword);
            json.put("originalTransactionId", transactionId);
            // This endpoint takes the platform under "from", not under the "client" key the other
            // requests use.
            json.put("from", "Android");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

            // doFinally runs after success, error or disposal by the lifecycle binding, so every
            // da call on subscribe is followed by a ca call.
            mModel.login(requestBody).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> mRootView.da())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.ca())

                    .compose(RxLifecycleUtils.
                            bindToLifecycle(mRootView))
                    .subscribe(new VpnLoginSubscriber(this,errorHandler, username,password));
        } catch (JSONException e) {

            // Here the request is built inside the try, so a JSONException means no request is
            // sent at all and the view's da and ca are never called.
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
