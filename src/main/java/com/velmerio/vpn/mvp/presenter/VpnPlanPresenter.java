/*
 * Drives the plan-purchase screen. loadUserData reads the products and plan texts from the
 * launching intent and fills the view. initBilling hands the product ids to the billing manager,
 * whose callbacks write store prices into the products and show them; after a purchase they send
 * its details to the server for verification. The product list, selected product and button title
 * template are shared by these steps, so initBilling does nothing until loadUserData has set the
 * product list. Injected fields are cleared in onDestroy.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.billing.BillingManager;
import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.contract.ServerListModel;
import com.velmerio.vpn.contract.VpnPresenter;
import com.velmerio.vpn.feature.view.adapter.ProductAdapter;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.google.gson.Gson;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VpnPlanPresenter extends BasePresenter<ServerListModel, HomeView> implements VpnPresenter {
    /**
     * These four fields are set by the members injector after construction and set to null in
     * onDestroy; application backs preferences, strings and billing init, and errorHandler backs
     * the verification request.
     */
    RxErrorHandler errorHandler;
    Application application;
    c_2 appComponent;
    f_2 logHelper;

    /**
     * Stays null until loadUserData finds data, and also when the stored status is "Active"; the
     * store query writes localized prices into these same objects.
     */
    private List<UserInfoBean.DataBean.ProductsBean> products;
    /**
     * Starts as the default product and changes on each tap; updateButtonTitle and
     * launchPurchaseFlow read it.
     */
    private UserInfoBean.DataBean.ProductsBean selectedProduct;

    /**
     * Set only by initBilling; launchPurchaseFlow does nothing while it is null.
     */
    private BillingManager billingManager = null;
    /**
     * Created with the presenter, so initBilling registers these same instances with the billing
     * manager.
     */
    private BillingSetupCallback setupCallback = new BillingSetupCallback();
    private SkuDetailsCallback skuCallback = new SkuDetailsCallback();
    private PurchaseCallback purchaseCallback = new PurchaseCallback();
    /**
     * Default product position from the data, 0 if none was loaded; the view receives it as the
     * selected tab.
     */
    private int selectedIndex = 0;
    /**
     * Template in which the first "%@%@" is replaced by price plus subtitle; it comes from the
     * plan text or, if unset, from a string resource in updateButtonTitle.
     */
    private String buttonTitle;

    public VpnPlanPresenter(ServerListModel model, HomeView rootView) {
        super(model, rootView);
    }

    /**
     * 加载用户数据-套餐信息。
     */
    public void loadUserData(Intent intent) {

        // With stored status "Active" the method returns before setSelectedTab, so nothing at all
        // is shown or loaded.
        String status = AppPreferences.getStatus(application);
        if ("Active".equals(status)) return;

        // A null intent skips loading but still selects tab selectedIndex; an intent without data
        // gives an empty product list, so initBilling still runs with an empty sku array.
        if (intent != null) {
            UserInfoBean.DataBean data = (UserInfoBean.DataBean) intent.getSerializableExtra("UserData");

            if (data != null) {
                products = data.getProducts();
                selectedIndex = data.getDefaultProduct();
                selectedProduct = products.get(selectedIndex);

                // The first-opened flag picks the free-trial texts or the regular texts and sets
                // progress visibility; the verification subscriber sets it to false after a
                // purchase.
                boolean isFreeTrial = AppPreferences.isFirstOpened(application);

                UserInfoBean.PlanTextBean planText = data.getPlanText();
                // Without plan text, the title is the trial string resource formatted with the
                // free days: freeDays "3" fills in "3", and an empty freeDays keeps the default
                // "7".
                String days = "7";
                String email;
                String vpnType;
                String connectionTips;
                String bottomButtonText;

                if (isFreeTrial) {
                    mRootView.setProgressVisible(true);
                    // This branch shows only the title and leaves buttonTitle unchanged, so
                    // updateButtonTitle may fall back to the resource.
                    if (planText == null) {
                        days = TextUtils.isEmpty(data.getFreeDays()) ? days : data.getFreeDays();
                        String titleFormat = com.jess.arms.utils.ArmsUtils.getString(application, R.string.vip_plan_trial_title);
                        email = String.format(titleFormat, days);

                        mRootView.showEmail(email);

                    }else {
                        email = planText.getTitle4Free();
                        vpnType= planText.getBtnHeadTitle4Free();
                        connectionTips = planText.getBtnTitle4Free();
                        bottomButtonText = planText.getBtnBomTitle4Free();

                        mRootView.showEmail(email);
                        mRootView.showVpnType(vpnType);
                        mRootView.showNotice(connectionTips);
                        buttonTitle = bottomButtonText;
                    }
                } else {
                    // Mirrors the trial branch but reads the plan text's non-free fields.
                    mRootView.setProgressVisible(false);

                    if (planText == null) {
                        days = TextUtils.isEmpty(data.getFreeDays()) ? days : data.getFreeDays();
                        String titleFormat = com.jess.arms.utils.ArmsUtils.getString(application, R.string.vip_plan_trial_title);
                        email = String.format(titleFormat, days);

                        mRootView.showEmail(email);

                    }else {
                        email = planText.getTitle();
                        vpnType= planText.getBtnHeadTitle();
                        connectionTips = planText.getBtnTitle();
                        bottomButtonText = planText.getBtnBomTitle();

                        mRootView.showEmail(email);
                        mRootView.showVpnType(vpnType);
                        mRootView.showNotice(connectionTips);
                        buttonTitle = bottomButtonText;
                    }
                }
            } else {
                products = new ArrayList<>();
            }
        }

        mRootView.setSelectedTab(selectedIndex);
    }

    /**
     * Takes the item at position from the adapter's data rather than from products, marks that row
     * selected and rewrites the purchase button text for it.
     */
    public void onProductSelected(ProductAdapter adapter, int position) {
        // Update Item Adapter
        selectedProduct = (UserInfoBean.DataBean.ProductsBean) adapter.getData().get(position);

        adapter.setSelectedPosition(position);

        // Update Purchase Button
        updateButtonTitle();
    }

    private void updateButtonTitle() {

        // The fallback is stored, so later calls keep it until loadUserData assigns a plan text
        // title.
        if (buttonTitle == null){
            buttonTitle = com.jess.arms.utils.ArmsUtils.getString(application, R.string.vip_plan_trial_title);
        }

        String pr = selectedProduct.getLocalizedPrice();
        String suf = selectedProduct.getLocalizedSubTitle();
        String price_suffix = pr + suf;

        // Example: template "Start %@%@", price "$4.99" and subtitle "/month" give "Start
        // $4.99/month"; a template without "%@%@" is shown unchanged.
        String text = buttonTitle.replace("%@%@", price_suffix);

        mRootView.showUsername(text);
    }

    public void initBilling() {

        // Copies each product id in list order into the sku array, then registers the three
        // callbacks on the shared BillingManager instance before init is called with the
        // application.
        if (products != null) {
            String[] skuIds = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                skuIds[i] = products.get(i).getProductId();
            }

            BillingManager.setSkuIds(null, skuIds);

            // 初始化Google充值
            billingManager = BillingManager.getInstance()
                    .setInitListener(setupCallback)
                    .setPurchaseListener(purchaseCallback)
                    .setSkuDetailsListener(skuCallback)
                    .init(application);
        }
    }


    public void refreshPurchaseState() {
        // Passes the model's server names to the view's product list.
        mRootView.showProductList(mModel.getServerNames());
    }

    public void launchPurchaseFlow() {
        if (billingManager != null && products != null) {
            // Buys whatever selectedProduct holds at this moment, using the view's activity.
            billingManager.purchase(mRootView.getActivity(), selectedProduct.getProductId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base cleanup, so code that runs later finds them null.
        this.errorHandler = null;
        this.logHelper = null;
        this.appComponent = null;
        this.application = null;
    }

    /**
     * Google初始化回调
     */
    private class BillingSetupCallback implements BillingManager.BillingInitListener {

        @Override
        public void onSetupFailed(int code) {
            // Every failure logs its code and calls ca on the view, while dismissing the dialog
            // depends on the code.
            com.jess.arms.d.f_2.a("Google初始化失败：responseCode ==" + code);
            mRootView.ca();
            // responseCode 为 3 时销毁弹窗
            if (code == 3){
                mRootView.dismissDialog();
            }
        }

        @Override
        public void onSetupSuccess() {

            com.jess.arms.d.f_2.a("Google初始化成功：onSetupSuccess");
        }

        @Override
        public void onSetupError() {
            com.jess.arms.d.f_2.a("Google初始化错误");
            //错误则销毁弹窗
            mRootView.ca();
            mRootView.dismissDialog();
        }
    }

    /**
     * 内购或者订阅回调
     */
    private class PurchaseCallback implements BillingManager.PurchaseListener {

        @Override
        public void onPurchaseError() {
            com.jess.arms.d.f_2.a("内购或者订阅错误");
        }

        @Override
        public void onPurchaseFailed(int code) {
            com.jess.arms.d.f_2.a("内购或者订阅失败 responseCode =" + code);
        }

        @Override
        public void onPurchaseSuccess(List<Purchase> list) {

            com.jess.arms.d.f_2.b("-------------------订阅成功-----------------");

            // The purchases are read again from the billing manager rather than taken from the
            // list passed in, and all of them are submitted.
            List<Purchase> purchasesList = billingManager.getPurchases();

            // 后台校验
            submitPurchase(purchasesList);
            com.jess.arms.d.f_2.a("订阅成功  " + purchasesList.toString());
        }
    }

    /**
     * 网络请求-发送订阅信息
     *
     * @param purchases 订阅列表
     */
    private void submitPurchase(List<Purchase> purchases) {

        // Builds one JSON body from the first purchase's fields and original JSON, the device
        // brand, model and OS release, the Gson form of all purchases as "receipt", and the last
        // purchase's order id as "originalOrderId"; with a single purchase, first and last are the
        // same.
        String deviceBrand = Build.BRAND;
        String deviceModelName = Build.MODEL;

        String deviceModelRelease = Build.VERSION.RELEASE;
        String client = "Android";

        Purchase pd = purchases.get(0);

        JSONObject jsonObject = new JSONObject();
        // des indexes the last purchase: with three purchases it is 2.
        int des = 0;

        // 最后一个订阅的下标
        if (purchases.size() > 0) {
            des = purchases.size() - 1;
        }

        try {
            // The four values read with opt methods become "", 0 or false when their key is absent
            // from the original JSON.
            JSONObject data_first = new JSONObject(pd.getOriginalJson());

            jsonObject.put("orderId", pd.getOrderId());
            jsonObject.put("packageName", pd.getPackageName());
            jsonObject.put("productId", data_first.optString("productId"));
            jsonObject.put("purchaseTime", pd.getPurchaseTime());

            jsonObject.put("purchaseState", data_first.optInt("purchaseState"));
            jsonObject.put("purchaseToken", pd.getPurchaseToken());
            jsonObject.put("autoRenewing", data_first.optBoolean("autoRenewing"));
            jsonObject.put("acknowledged", data_first.optBoolean("acknowledged"));

            jsonObject.put("devicePlatform", "Android");
            jsonObject.put("devicePlatformName", deviceModelRelease);

            jsonObject.put("deviceName", deviceBrand);
            jsonObject.put("deviceModel", deviceModelName);

            jsonObject.put("client", client);

            // 发送原始数据
            Gson gson = new Gson();
            String re = gson.toJson(purchases);
            jsonObject.put("receipt", re);

            jsonObject.put("originalOrderId", purchases.get(des).getOrderId());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Runs the request on the io scheduler, retries once after a 2 second delay, delivers on
        // the main thread and is bound to the view's lifecycle; the reply goes to
        // VerifySubscribeSubscriber.
        mModel.verifySubscription(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new VerifySubscribeSubscriber(this, errorHandler));
    }

    private class SkuDetailsCallback implements BillingManager.SkuDetailsListener {

        @Override
        public void onQueryError() {
            // Both failure paths only stop refreshing, and the packages stay unshown.
            if (mRootView != null) {
                mRootView.setRefreshing(false);
            }
        }

        @Override
        public void onQueryFailed(int responseCode) {
            if (mRootView != null) {
                mRootView.setRefreshing(false);
            }
        }

        @Override
        public void onQuerySuccess(String inappType, List<SkuDetails> skuDetailsList) {

            com.jess.arms.d.f_2.a("查询成功 " + skuDetailsList);

            if (mRootView != null) {
                mRootView.ca();
            }

            try {
                if (skuDetailsList != null && skuDetailsList.size() > 0) {

                    // 用查询到的价格更新套餐
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        SkuDetails item = skuDetailsList.get(i);
                        String sku = item.getSku();

                        for (int j = 0; j < products.size(); j++) {
                            UserInfoBean.DataBean.ProductsBean product = products.get(j);
                            if (product.getProductId().equals(sku)) {
                                product.setLocalizedPrice(item.getPrice());
                            }
                        }
                    }

                    // After pricing, the first-opened flag chooses showLoading or hideLoading
                    // before the packages and button text are refreshed from the updated list.
                    if ( AppPreferences.isFirstOpened(application) ) {
                        mRootView.showLoading();
                    } else {
                        mRootView.hideLoading();

                    }
                    mRootView.showPackages(products);
                    updateButtonTitle();

                    // The success path passes true to setRefreshing, and an empty or null result
                    // passes false.
                    if ( mRootView != null )
                        mRootView.setRefreshing(true);

                } else {
                    if ( mRootView != null )
                        mRootView.setRefreshing(false);
                }

            } catch ( Exception e ) {
                // Any exception thrown while updating is printed and swallowed, so the view keeps
                // whatever it showed before.
                e.printStackTrace();
            }
        }
    }

}
