/*
 * RxJava function used in VpnLocationModel's flatMap. It receives the server-list request
 * Observable and returns the stream from the server cache in its place. Its two fields are fixed
 * at construction, so an instance always applies the same eviction choice.
 */
package com.velmerio.vpn.mvp.model;

import com.velmerio.vpn.mvp.model.cache.VpnServerCache;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class VpnLocationCacheFunction implements Function<Observable<VpnServerBean>, ObservableSource<VpnServerBean>> {

    final VpnLocationModel locationModel;
    final Boolean refresh;

    VpnLocationCacheFunction(VpnLocationModel locationModel, Boolean refresh) {
        this.locationModel = locationModel;
        this.refresh = refresh;
    }

    /**
     * Under RxCache's EvictDynamicKey, true drops what is stored under the "update" key so the
     * request runs again, and false lets a stored reply be served.
     */
    @Override
    public ObservableSource<VpnServerBean> apply(@NonNull Observable<VpnServerBean> observable) throws
            Exception {
        // Passes the server list request through the cache provider under the "update" key
        return locationModel.a.b(VpnServerCache.class)
                .getServerList(observable, new io.rx_cache2.DynamicKey("update"),
                        new io.rx_cache2.EvictDynamicKey(refresh))
                .map(reply -> reply.a());
    }
}
