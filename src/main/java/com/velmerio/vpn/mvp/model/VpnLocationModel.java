/*
 * Server-location model. getVpnServers sends the listVpnServers request through
 * VpnLocationCacheFunction so the list can come from the cache, while getMessages calls
 * setupVpnServer directly. Gson and Application are injected after construction and set to null in
 * onDestroy.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.ServerModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnLocationModel extends BaseModel implements ServerModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnLocationModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VpnServerBean> getVpnServers(RequestBody body) {
        // Always false, so this path never forces eviction and reuses a list already cached under
        // "update".
        Boolean refresh = false;
        // Wrapping with just lets flatMap hand the whole request stream, not its items, to the
        // cache function.
        return Observable.just(a.a(VpnApi.class)
                .listVpnServers(body))
                .flatMap(new VpnLocationCacheFunction(this, refresh));
    }

    @Override
    public Observable<MessageBean> getMessages(RequestBody body) {
        return a
                .a(VpnApi.class).setupVpnServer(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
