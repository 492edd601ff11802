/*
 * Model contract that mixes asynchronous and synchronous calls. login, getSubscription,
 * getUserInfo and getLocalVpn each take a RequestBody and return an Observable. serializeServer
 * turns a ServersBean into a String, and parseServer takes a String and returns a ServersBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ServersBean;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.velmerio.vpn.mvp.model.entity.VpnLocalBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MainModel extends IModel {
    Observable<LoginBean> login(@Body RequestBody requestBody);

    Observable<VerifySubBean> getSubscription(RequestBody requestBody);

    String serializeServer(ServersBean serversBean);

    ServersBean parseServer(String vpnServer);

    Observable<UserInfoBean> getUserInfo(RequestBody requestBody);

    Observable<VpnLocalBean> getLocalVpn(RequestBody requestBody);
}
