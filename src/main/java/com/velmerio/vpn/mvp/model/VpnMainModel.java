/*
 * Main-screen model that sends login, subscription-check, user-info and local-server requests to
 * VpnApi, returning each Observable unchanged. It also converts ServersBean to and from JSON with
 * the injected Gson. The two JSON helpers are the only methods that read an injected field, so
 * they work only between injection and onDestroy.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.velmerio.vpn.mvp.model.entity.VpnLocalBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnMainModel extends BaseModel implements MainModel {
    com.google.gson.Gson gson;
    Application application;


    public VpnMainModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginBean> login(RequestBody requestBody) {
        return a
                .a(VpnApi.class).loginBind(requestBody);
    }

    @Override
    public String serializeServer(ServersBean serversBean) {
        // Returns the JSON text of serversBean; after onDestroy gson is null, so this call throws
        // NullPointerException.
        return gson.toJson(serversBean);
    }

    @Override
    public Observable<VerifySubBean> getSubscription(RequestBody requestBody) {
        return a
                .a(VpnApi.class).verifyGooglePlay(requestBody);
    }

    @Override
    public ServersBean parseServer(String serversBean) {
        // Reverses serializeServer, turning its JSON back into a ServersBean; Gson returns null
        // for a null string.
        return gson.fromJson(serversBean, ServersBean.class);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(RequestBody requestBody) {
        return a
                .a(VpnApi.class).getVpnUserInfo(requestBody);
    }

    @Override
    public Observable<VpnLocalBean> getLocalVpn(RequestBody body) {
        return a
                .a(VpnApi.class).getLocalVpnServer(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
