/*
 * Model contract with two RequestBody-driven calls: getVpnServers emits a VpnServerBean and
 * getMessages emits a MessageBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ServerModel extends IModel {
    Observable<VpnServerBean> getVpnServers(RequestBody requestBody);

    Observable<MessageBean> getMessages(RequestBody requestBody);
}
