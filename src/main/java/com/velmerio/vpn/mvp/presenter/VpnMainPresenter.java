/*
 * Runs the main VPN screen. It keeps the chosen server as a reusable IKEv2 profile and an imported
 * OpenVPN profile, fills both with the VPN credentials from preferences, and connects through
 * whichever one vpnType selects. Startup goes through initBilling, whose setup callback either
 * checks Play purchases or fetches the VPN config directly. Event-bus handlers react to server
 * selection, subscription, sign-in and sign-out by rebuilding profiles or refreshing credentials.
 * onVpnStateChanged mirrors the tunnel state into isConnecting, which onConnectClicked uses to
 * decide between stopping and starting.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.billing.BillingManager;
import com.velmerio.vpn.util.LocaleInfo;
import com.velmerio.vpn.contract.Callback;
import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.contract.VpnView;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnHelpActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnPlanActivity;
import com.velmerio.vpn.mvp.ui.activity.VpnSettingActivity;
import com.google.gson.Gson;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import de.blinkt.openvpn.core.ConfigParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.data.VpnType;

public class VpnMainPresenter extends BasePresenter<MainModel, VpnView>implements Callback {
    Application application;
    RxErrorHandler errorHandler;
    c_2 imageLoader;
    f_2 appManager;

    /**
     * Created and opened on the first startConnection call and closed in onDestroy.
     */
    private VpnProfileDataSource profileDataSource;
    /**
     * An inner-class instance, so its callbacks can call checkSubscription and fetchVpnConfig on
     * this presenter.
     */
    private VpnMainPresenter.BillingInitCallback billingCallback=new BillingInitCallback();
    private String[] productIds = null;
    String[] subscriptionIds = null;
    /**
     * Filled by refreshCredentials and copied into both profiles; connectVpn refuses to connect
     * while it is empty.
     */
    String username = null;
    String password = null;
    private String[] planIds={"fortify_months_01","fortify_months_06","fortify_year_01"};
    /**
     * openPlanPage launches only when this is non-null, while the account and help pages launch
     * without it.
     */
    UserInfoBean.DataBean userInfo;
    private String googleClientId;
    private BillingManager billingManager=null;
    /**
     * Set true when a connection starts or a connecting or connected state arrives, and false only
     * on DISABLED, NOPROCESS or DISCONNECTING.
     */
    private Boolean  isConnecting=false;
    /**
     * Created once by applyServer and then overwritten in place for each server chosen later.
     */
    VpnProfile ikev2Profile=null;
    private de.blinkt.openvpn.VpnProfile openVpnProfile=null;
    /**
     * Empty until initBilling or setVpnType sets it; connectVpn acts only on "IKEv2" or "UDP".
     */
    private  String vpnType="";
    public VpnMainPresenter(MainModel model, VpnView rootView) {
        super(model, rootView);
        googleClientId="YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
 }

    //更新服务器配置信息
    void applyServer(ServersBean serversBean){
        // A null bean leaves both profiles and the view unchanged.
        if(serversBean!=null){

            //更新IKEV2配置信息
            if(ikev2Profile==null){
                ikev2Profile = new VpnProfile();
            }
            ikev2Profile.setName(serversBean.getName());
            // These are the credentials held at call time; refreshCredentials later writes new
            // ones into the same profile.
            ikev2Profile.setUsername(username);
            ikev2Profile.setPassword(password);
            ikev2Profile.setGateway(serversBean.getIp());
            ikev2Profile.setVpnType(VpnType.IKEV2_EAP);
            ikev2Profile.setId( serversBean.getId());
            ikev2Profile.setCertificateAlias(null);

            mRootView.showLog(serversBean.getName(),serversBean.getFlag());
            //更新OVPN 配置信息
            importOvpnConfig(serversBean.getOpenOvpn().getBytes(),serversBean.getOpenTitle());


        }

    }
    //购买商品提交到后台，验证商品信息
    private void submitPurchase( List<com.android.billingclient.api.Purchase> purchases){
        com.jess.arms.d.f_2.b("验证用户订阅信息--验证谷歌的token是否正确： ");

        String brand =  android.os.Build.BRAND;//手机品牌;
        String model = android.os.Build.MODEL;   // 手机型号

        String osVersion=android.os.Build.VERSION.RELEASE;
        // Most fields come from the first purchase, but originalOrderId comes from the last one.
        com.android.billingclient.api.Purchase purchase=purchases.get(0);
        JSONObject json = new JSONObject();
        int offset = 0;
        if (purchases.size() > 0) {
            // For example, with three purchases offset is 2, so originalOrderId is taken from
            // purchases.get(2).
            offset = purchases.size() - 1;
        }
        try {
            // The optString, optInt and optBoolean calls fall back to "", 0 and false when a key
            // is missing from the Play JSON.
            JSONObject jsonObj = new JSONObject(purchase.getOriginalJson());

            json.put("orderId", purchase.getOrderId());
            json.put("packageName", purchase.getPackageName());
            json.put("productId", jsonObj.optString("productId"));
            json.put("purchaseTime", purchase.getPurchaseTime());
            json.put("purchaseState", jsonObj.optInt("purchaseState"));
            json.put("purchaseToken", purchase.getPurchaseToken());
            json.put("autoRenewing", jsonObj.optBoolean("autoRenewing"));
            json.put("acknowledged", jsonObj.optBoolean("acknowledged"));

            json.put("devicePlatform", "Android");


            json.put("devicePlatformName", osVersion);

            json.put("deviceName", brand);

            json.put("deviceModel", model);

            json.put("client", "Android");


            // The whole purchase list is sent as one Gson-serialized string, alongside the first
            // purchase's fields.
            json.put("receipt", new Gson().toJson(purchases));

            json.put("originalOrderId", purchases.get(offset).getOrderId());
        } catch (JSONException e) {

            // As in the other requests, a JSONException leaves a partial body that is still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json.toString());
        mModel.getSubscription(requestBody).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 20))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.
                        bindToLifecycle(mRootView))
                .subscribe(new VerifySubscriber( this, errorHandler));

    }
    //自定义google billing client 初始化状态监听类
    private class BillingInitCallback implements BillingManager.BillingInitListener{
        @Override
        public void onSetupSuccess() {
            com.jess.arms.d.f_2.a("Google初始化成功");
            // Only this path checks purchases; billingManager is already set because initBilling
            // assigns it.
            checkSubscription();
        }

        @Override
        public void onSetupError() {
            com.jess.arms.d.f_2.a("Google初始化错误");

            String transactionId= AppPreferences.getUniqueUserId(application);
            // On a setup error, the purchase check is skipped and the config is fetched with the
            // per-install id alone.
            fetchVpnConfig(transactionId);
        }

        @Override
        public void onSetupFailed(int responseCode) {
            // This path only logs, so no VPN config is fetched when setup fails.
            com.jess.arms.d.f_2.a("Google初始化失败：responseCode ==" + responseCode) ;
        }
    }
    //导入 inline 的 OVPN 配置，并保存为 OpenVPN 配置文件
    private void importOvpnConfig(final byte[] data, String name)
    {


        ConfigParser cp = new ConfigParser();

        try {
            // If parsing throws, openVpnProfile keeps its previous value; if a later step throws,
            // the new profile is kept but not saved.
            cp.a(new InputStreamReader(new ByteArrayInputStream(data)));
            openVpnProfile = cp.a();
            de.blinkt.openvpn.core.w vpl = de.blinkt.openvpn.core.w.b(application);

            // The server title and the current credentials are written onto the parsed profile
            // before it is handed to vpl.
            openVpnProfile.e = name;
            openVpnProfile.C_2=username;
            openVpnProfile.B=password;
            vpl.a(openVpnProfile);
            vpl.b(application, openVpnProfile);
            vpl.d(application);
        } catch (Exception e){
        }
    }
    //保存缓存动态分配的服务器
    void saveCachedServer(ServersBean serversBean){


        // fetchServerConfig reads this back through parseServer, so the two must stay round-trip
        // compatible.
        AppPreferences.setDefAddress(application,mModel.serializeServer(serversBean));

    }
    //检查订阅:
    //1.不论用户是否为VIP都获取GooglePlay 订阅列表
    //2.如果订阅列表存在，跟据AppPreferences.getStatus 判断服务器上对应的状态
    //2.1如果VIP状态一致则不上传数据,直接获取VPN配置
    //2.2否则将订阅列表提交到服务器验证
    final void checkSubscription(){
        com.jess.arms.d.f_2.a("-------------------获取订阅列表-----------------");
        // Only reached from onSetupSuccess, after initBilling has set billingManager. With no
        // purchases, nothing is sent and no config is fetched here.
        List<com.android.billingclient.api.Purchase> purchases=billingManager.getPurchases();
        if(purchases!=null&& purchases.size()>0){
            String status=AppPreferences.getStatus(application);
            // Any status other than exactly "Active", including null, sends the purchases for
            // verification.
            if(!"Active".equals(status)){
                submitPurchase(purchases);
            }else{
                // When the saved status is already "Active", upload is skipped and the config is
                // fetched with the per-install id.
                String transactionId= AppPreferences.getUniqueUserId(application);
                fetchVpnConfig(transactionId);
            }

        }


    }
    //根据VPN类型连接，没有可用配置时打开订阅页面
    final void connectVpn(){

        // For example, "IKEv2" with an empty username breaks out and opens the plan page, while an
        // unknown or empty vpnType returns without doing anything.
        switch (vpnType){
            case "IKEv2":
                if ( !TextUtils.isEmpty(username) && ikev2Profile!=null) {
                    startConnection(ikev2Profile);
                    return;
                }
                break;

            case "UDP":
                if ( !TextUtils.isEmpty(username) && openVpnProfile!=null) {
                    // UDP sets isConnecting itself before handing the profile to the view; the
                    // IKEv2 path leaves that to startConnection.
                    isConnecting=true;
                    mRootView.showProfile(openVpnProfile);

                    return;
                }
                break;
            default:
                return;

        }
         openPlanPage();
    }
    //根据订阅结果修改UI显示
    public void updateSubscriptionUi(String status){

        // Only the exact string "Active" counts as a subscriber.
        boolean isVip="Active".equals(status);
        Boolean isLogin=AppPreferences.getLoginStatus(application);
        // For example, a logged-out subscriber gets setConnected(true), setBusy(false) and
        // setPermission(true), while a non-subscriber gets setConnected(true), setBusy(true) and
        // setPermission(false).
        if(isVip&&isLogin){
            //已登录且是VIP
            mRootView.setConnected(false);
        }else if(isVip){
            //非登录但VIP
            mRootView.setConnected(true);
            mRootView.setBusy(false);
            mRootView.setPermission(true);

        }else {
            //非VIP用户
            mRootView.setConnected(true);
            mRootView.setBusy(true);
            mRootView.setPermission(false);

        }
    }
    //更新用户信息
    private void refreshCredentials(){
        username= AppPreferences.getUsername(this.application);
        password= AppPreferences.getPassword(this.application);

        String transactionId= AppPreferences.getUniqueUserId(this.application);
        // The config fetch starts before the profiles are updated. It is asynchronous, so the
        // in-place updates below do not wait for it.
        fetchVpnConfig(transactionId);
        // Profiles not yet built get the new credentials when applyServer or importOvpnConfig
        // creates them.
        if(ikev2Profile!=null) {
            com.jess.arms.d.f_2.b("更新IKEV2用户数据");
            ikev2Profile.setUsername(username);
            ikev2Profile.setPassword(password);
        }
        if(openVpnProfile!=null){
            openVpnProfile.C_2=username;
            openVpnProfile.B=password;
        }



    }
    @Subscriber(tag = "SelectProfile")
    private void selectVpnProfile(ServersBean serversBean){

        applyServer(serversBean);
        importOvpnConfig(serversBean.getOpenOvpn().getBytes(),serversBean.getOpenTitle());
        saveCachedServer(serversBean);
        // new Handler() binds to the calling thread's Looper, so this handler must run on a thread
        // that has one.
        new Handler().postDelayed(new PresenterRunnable(this),350);
    }
    @Subscriber(tag = "subscribePlan")
    private void subscribePlan(String message){

        com.jess.arms.d.f_2.b("----------收到订阅成功的消息------------");
        // The message content is ignored; any post to this tag reloads credentials and config.
        refreshCredentials();
    }
    @Subscriber(tag = "userSigin")
    private void userSigin(String message){

        com.jess.arms.d.f_2.b("----------用户登陆邮箱------------");
        refreshCredentials();
    }
    @Subscriber(tag = "userSigout")
    private void userSigout(String message){

        com.jess.arms.d.f_2.b("----------用户退出登陆------------");
        // Sign-out reuses onViewReady, which resets the VPN and schedules LogoutRunnable.
        onViewReady();

    }
    public void setVpnType(String type){
        vpnType=type;
        mRootView.showStatusText(type);
        // It is saved to preferences because initBilling and fetchVpnConfig read the type back
        // from there.
        AppPreferences.setVpnType(application,type);
    }
    /**
     * The local username and the password parameter shadow the fields, so this method neither
     * reads nor changes them.
     */
    public void submitLogin(String account,String password,String transactionId){
        JSONObject json = new JSONObject();
        String username=AppPreferences.getUserEmail(this.application);
        String password1 =  AppPreferences.getUserEmailPsw(this.application);
        // Without a stored email or email password, the method returns silently and sends nothing.
        if(TextUtils.isEmpty(username)){

            return;
        }
        if(TextUtils.isEmpty(password1)){
            return;
        }

        try {
            json.put("account", username);
            json.put("password", password1);
            json.put("nickname", "");
            json.put("code","");
            // The arguments go in as the VPN credentials, while the account fields come from the
            // stored email login.
            json.put("vpnUsername", account);
            json.put("vpnPassword", password);
            json.put("originalTransactionId", transactionId);
            json.put("from", "Android");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

            mModel.login(requestBody)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> mRootView.da())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.ca())
                    .compose(RxLifecycleUtils.
                            bindToLifecycle(mRootView))
                    .subscribe(new LoginInfoSubscriber(this,errorHandler));

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
    public void startConnection(VpnProfile profile){

        // This guard blocks a second start until onVpnStateChanged reports a disconnected state
        // and clears isConnecting.
        if(isConnecting){
            return;
        }
        isConnecting=true;
        mRootView.da();

        if (profileDataSource == null) {
            profileDataSource = new VpnProfileDataSource(application);

            profileDataSource.open();

        }


        // 将配置信息保存到数据库
        profileDataSource.insertProfile(profile);

        // 执行连接
        mRootView.showStrongSwanProfile(profile);
    }
    public void onConnectClicked(boolean isChecked) {

        com.jess.arms.d.f_2.b("isConnecting = " + isConnecting);
        com.jess.arms.d.f_2.b("isChecked = " + isChecked);
        // isChecked is only logged; the choice depends on isConnecting alone, so after "CONNECTED"
        // a click goes to startVpn.
        if(isConnecting){
            //取消连接
            mRootView.startVpn();

        }else {
            //开启连接
            connectVpn();
        }

    }
    //先显示本地缓存的服务器,再请求服务器配置
    public void fetchServerConfig(String username){
        // The cached server is shown at once, before the network reply; the cached string is
        // written by saveCachedServer.
        String defServer= AppPreferences.getDefAddress(application);
        if(!TextUtils.isEmpty(defServer)){
            com.jess.arms.d.f_2.b("-------------------使用缓存的服务器地址-----------------");
            ServersBean cacheServers = mModel.parseServer(defServer);
            mRootView.showLog(cacheServers.getName(),cacheServers.getFlag());

        }
        JSONObject json = new JSONObject();

        try {

            json.put("country", LocaleInfo.getInstance().getCountry(this.application));
            // The argument is sent as originalTransactionId; unlike fetchVpnConfig, this body
            // carries no vpnType or client field.
            json.put("originalTransactionId", username);

            json.put("i18n", LocaleInfo.getInstance().getLanguage(this.application));



        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        mModel.getLocalVpn(requestBody).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.
                        bindToLifecycle(mRootView))
                .subscribe(new DefaultServerSubscriber(this, errorHandler));
    }

    public void fetchVpnConfig(String username){

        // setRunning(false) is called before the request, whether or not the request succeeds.
        mRootView.setRunning(false);
        JSONObject json = new JSONObject();

        try {
            // This local shadows the vpnType field and is read from preferences, so it reflects
            // the last setVpnType or saved value.
            String  vpnType = AppPreferences.getVpnType(this.application);
            json.put("country", LocaleInfo.getInstance().getCountry(this.application));
            json.put("originalTransactionId", username);

            json.put("vpnType", vpnType);
            json.put("i18n", LocaleInfo.getInstance().getLanguage(this.application));
            json.put("client", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        mModel.getUserInfo(requestBody).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.
                        bindToLifecycle(mRootView))
                .subscribe(new UserInfoSubscriber(this, errorHandler));
    }



    public void onViewReady() {
        mRootView.resetVpn();
        // LogoutRunnable is posted 2000 ms after the reset, on the calling thread's Looper.
        new Handler().postDelayed(new LogoutRunnable(this),2000);


    }
    public void initBilling(){
        // The saved type is restored before billing starts, so connectVpn works even if setVpnType
        // is never called.
        vpnType=AppPreferences.getVpnType(application);

        BillingManager.setSkuIds(productIds,subscriptionIds);
        // The listener is set before init, so it is in place before setup can report success or an
        // error.
        billingManager=BillingManager.getInstance().setInitListener(billingCallback).init(this.application);

    }
    public void onUpgradeClicked(){
            openPlanPage();

    }
    //VPN服务器链接状态发生变化，跟据状态修改UI
    public void onVpnStateChanged(String state){
        // getStateService is called for every state, including ones the switch ignores.
        mRootView.getStateService();

        switch (state) {
            case "CONNECTING":
            case "WAIT":
            case "AUTH":
            case "GET_CONFIG":
            case "ASSIGN_IP":
            case "VPN_GENERATE_CONFIG":
                isConnecting=true;
                mRootView.da();

                mRootView.updateStatus(false,com.jess.arms.utils.ArmsUtils.getString(application,R.string.vpn_connecting_title));
                break;

            case "DISABLED":
            case "NOPROCESS":
            case "DISCONNECTING":
                // Clearing the flag here is what lets startConnection run again and makes the next
                // click call connectVpn.
                isConnecting=false;
                mRootView.ca();
                mRootView.updateStatus(false, com.jess.arms.utils.ArmsUtils.getString(application,R.string.vpn_statue_disconnected));
                break;
            case "CONNECTED":
                // CONNECTED keeps isConnecting true, so the next connect click goes to startVpn.
                isConnecting=true;
                mRootView.ca();
                mRootView.updateStatus(true, com.jess.arms.utils.ArmsUtils.getString(application,R.string.vpn_statue_connected));
                break;
            default:
                break;
        }

    }
    public void onPlanClicked(){
        String status=AppPreferences.getStatus(application);
       // A subscriber goes to refreshVpnState instead of the plan page; any other status opens the
       // plan page.
       if("Active".equals(status)){
           //显示服务是否终止提示
           mRootView.refreshVpnState();

        }else{
            //打开订阅页面
           openPlanPage();
        }

    }
    public void openAccountPage(){
        Intent intent = new Intent(this.application, VpnAccountActivity.class);

        if(userInfo!=null){
            intent.putExtra("StatusInfo", userInfo);
        }
        mRootView.launchActivity(intent);
    }
    public void openHelpPage(){
        Intent intent = new Intent(this.application, VpnHelpActivity.class);
        if(userInfo!=null){
            intent.putExtra("StatusInfo", userInfo);
        }
        mRootView.launchActivity(intent);
    }
    public void openSettingsPage(){
        Intent intent = new Intent(this.application, VpnSettingActivity.class);

        mRootView.launchActivity(intent);
    }
    public void openPlanPage(){
        Intent intent = new Intent(this.application, VpnPlanActivity.class);
        // Without userInfo no page opens, unlike the account and help pages, which launch with or
        // without the extra.
        if(userInfo!=null) {
            intent.putExtra("UserData", userInfo);
            mRootView.launchActivity(intent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

        this.appManager = null;
        this.imageLoader = null;
        // The data source exists only if startConnection ran, so it is closed and released only in
        // that case.
        if(profileDataSource!=null){
            profileDataSource.close();
            profileDataSource=null;
        }
    }

}
