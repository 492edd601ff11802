/*
 * Backs the account-status screen. loadUserInfo takes the user's status record from the launching
 * Intent and shows it, and restorePurchases uses that record's product IDs to set up
 * BillingManager, read the current purchases and post them to the server. submitLogin separately
 * logs in with the email account saved in preferences together with the VPN credentials it is
 * given. The userInfo field links loadUserInfo to restorePurchases, so restoring does nothing
 * until a record has been loaded. Requests run on the io scheduler, show a progress bar while
 * running and are bound to the view's lifecycle.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.ModelState;
import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.contract.SubscriptionModel;
import com.velmerio.vpn.billing.BillingManager;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.google.gson.Gson;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VpnAccountPresenter extends BasePresenter<SubscriptionModel, PasswordView> implements ModelState {

    RxErrorHandler errorHandler;

    Application application;
    c_2 appManager;
    f_2 imageLoader;

    /**
     * Billing client set up by restorePurchases. It stays null until then.
     */
    private BillingManager mBillingClientLifecycle = null;
    private UserInfoBean.DataBean userInfo = null;


    public VpnAccountPresenter(SubscriptionModel subscriptionModel, PasswordView passwordView) {
        super(subscriptionModel, passwordView);
    }

    /**
     * Builds one JSON body from the purchase list. Most fields come from the first purchase and
     * its original JSON, originalOrderId comes from the last, and the whole list serialized by
     * Gson goes in as receipt. Example: with three purchases the fields come from index 0 and
     * originalOrderId from index 2, and with one purchase both use index 0. The list must not be
     * empty, which restorePurchases checks before calling.
     */
    private void submitPurchase(List<Purchase> purchaseList) {

            String brand = Build.BRAND;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;

            Purchase purchase = purchaseList.get(0);

            int j = 0;//取列表最后一个的index
           if (purchaseList.size() > 0){
               j=  purchaseList.size()-1;
           }


            JSONObject wrapper = new JSONObject();
            try {
                JSONObject obj = new JSONObject(purchase.getOriginalJson());
                wrapper.put("orderId", purchase.getOrderId());
                wrapper.put("packageName", purchase.getPackageName());
                // The opt readers fall back to an empty string, 0 or false when a key is missing
                // from the original JSON, instead of throwing.
                wrapper.put("productId", obj.optString("productId"));
                wrapper.put("purchaseTime", purchase.getPurchaseTime());
                wrapper.put("purchaseState", obj.optInt("purchaseState"));
                wrapper.put("purchaseToken", purchase.getPurchaseToken());
                wrapper.put("autoRenewing", obj.optBoolean("autoRenewing"));
                wrapper.put("acknowledged", obj.optBoolean("acknowledged"));
                wrapper.put("devicePlatform", "Android");
                wrapper.put("devicePlatformName", version);
                wrapper.put("deviceName", brand);
                wrapper.put("deviceModel", model);
                wrapper.put("client", "Android");
                wrapper.put("receipt", new Gson().toJson(purchaseList));
                wrapper.put("originalOrderId", purchaseList.get(j).getOrderId());
            } catch(JSONException e) {
                // The error is only printed, and the fields put before the failure are still sent.
                e.printStackTrace();
            }


        RequestBody requestBody = RequestBody.create(MediaType.parse( "application/json"), wrapper.toString());

        // RetryWithDelay(1, 2) retries once after two seconds. The result goes to
        // RestorePurchaseSubscriber.
        mModel.getSubscription(requestBody)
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
                .subscribe(new RestorePurchaseSubscriber(this,errorHandler));

    }



    public void loadUserInfo(Intent intent){

        if (intent != null){
            // The record is kept in the field for restorePurchases. A missing extra leaves it
            // null, and the view is then not updated.
            userInfo = (UserInfoBean.DataBean) intent.getSerializableExtra("StatusInfo");

            if (userInfo != null){
                // The status goes to showUsername, the expiry date to showPassword and the
                // original transaction ID to showNotice.
                mRootView.showUsername(userInfo.getStatus());
                mRootView.showPassword(userInfo.getExpireDate());
                mRootView.showNotice(userInfo.getOriginalTransactionId());

            }
        }
    }

    public void submitLogin(String vpnUsername, String vpnPassword, String originalTransactionId) {
        // The account and password come from the saved email login. If either is empty, the method
        // returns silently and makes no request.
        String account = AppPreferences.getUserEmail(application);
        String password = AppPreferences.getUserEmailPsw(application);

            if (TextUtils.isEmpty(account)) {
                return;
            }
            if (TextUtils.isEmpty(password)) {
                return;
            }
        try {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put("account", account);//邮箱地址或手机号
            jsonObj.put("password", password);//登录密码
            // Nickname and code are sent as empty strings for this login.
            jsonObj.put("nickname", "");//昵称
            jsonObj.put("code", "");//验证码

            jsonObj.put("vpnUsername", vpnUsername);
            jsonObj.put("vpnPassword", vpnPassword);
            jsonObj.put("originalTransactionId", originalTransactionId);
            jsonObj.put("from",  "Android");

            RequestBody requestBody = RequestBody.create(MediaType.parse( "application/json"), jsonObj.toString());

            mModel.login(requestBody)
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
                    .subscribe(new LoginSubscriber2(this,errorHandler));
        } catch (JSONException e) {
            // A JSON error is only printed, and no request is sent.
            e.printStackTrace();
        }
    }


    public void restorePurchases() {
        // Nothing happens until loadUserInfo has stored a record.
        if (userInfo != null){
            List<UserInfoBean.DataBean.ProductsBean> productData = userInfo.getProducts();
            // Each product ID is copied in list order. An empty product list gives an empty array.
            String[] products = new String[productData.size()];
            for (int i = 0; i < productData.size(); i++) {
                products[i] = productData.get(i).getProductId();
            }

            // setSkuIds with the product ids runs before getInstance().init.
            BillingManager.setSkuIds(null, products);
            mBillingClientLifecycle = BillingManager.getInstance().init(application);

            // The guard below treats a null list like an empty one, so nothing is submitted in
            // either case.
            List<Purchase> purchaseList = mBillingClientLifecycle.getPurchases();
            com.jess.arms.d.f_2.b("恢复购买--订阅列表 ："  + (purchaseList != null ? purchaseList.size() : 0));
            //恢复购买，有订阅时提交给服务器
            if (purchaseList != null && purchaseList.size() >0){
                submitPurchase(purchaseList);
            }
        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

}
