/*
 * Builds JSON request bodies for the server-location screen and sends them through the model on
 * RxJava chains. loadServerList posts the country, the stored user id, the language and fixed VPN
 * settings to fetch the server list. selectServer posts the chosen server's id. Both chains retry
 * once, deliver on the main thread and stop with the view's lifecycle, and separate subscriber
 * classes handle the results. The application and error-handler fields are read by both calls and
 * are cleared in onDestroy.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.contract.Navigator;
import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.contract.ServerModel;
import com.velmerio.vpn.util.LocaleInfo;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;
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

public class VpnLocationPresenter extends BasePresenter<ServerModel, ProductListView>implements Navigator {
    Application application;
    RxErrorHandler errorHandler;
    c_2 imageLoader;
    f_2 appManager;

    public VpnLocationPresenter(ServerModel model, ProductListView rootView) {
        super(model, rootView);
    }

    public void selectServer(ServersBean serversBean){
        // The whole bean, not just this id, is passed on to SelectProfileSubscriber, so the
        // response handler still has the chosen server.
        Long  serverId=serversBean.getId();
        JSONObject json = new JSONObject();

        try {
            // The per-install id from preferences is sent as originalTransactionId; the other
            // requests in these presenters use the same key.
            json.put("originalTransactionId", AppPreferences.getUniqueUserId(this.application));
            json.put("serverId", serverId);
            json.put("client", "Android");
        } catch ( JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // fields were put before the failure.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // The io subscribeOn sits closest to the source, so the request runs on io and the later
        // subscribeOn(mainThread) does not move it. Only observeOn decides that the subscriber
        // runs on the main thread.
        mModel.getMessages(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.
                        bindToLifecycle(mRootView))
                .subscribe(new SelectProfileSubscriber(this, errorHandler,serversBean));
    }
    public void loadServerList() {

        String username = AppPreferences.getUniqueUserId(this.application);
        JSONObject json = new JSONObject();
        try {
            json.put("country", LocaleInfo.getInstance().getCountry(this.application));
            json.put("originalTransactionId", username);
            // favoriteServerIds is sent as the literal string "[]", not as a JSON array, so the
            // body carries it in quotes.
            json.put("favoriteServerIds", "[]");
            // The vpnType here is always IPSec; the main presenter instead reads the saved type
            // from preferences.
            json.put("vpnType", "IPSec");
            json.put("i18n", LocaleInfo.getInstance().getLanguage(this.application));
            json.put("client", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        mModel.getVpnServers(requestBody).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.
                        bindToLifecycle(mRootView))
                .subscribe(new VpnServersSubscriber(this, errorHandler));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after super.onDestroy(), so any later call to either request
        // method would find them null.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
