/*
 * RxCache provider interface that stores VpnServerBean results, so repeated requests can be
 * answered from the cache instead of the loader.
 */
package com.velmerio.vpn.mvp.model.cache;

import com.velmerio.vpn.mvp.model.entity.VpnServerBean;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.concurrent.TimeUnit;

public interface VpnServerCache {
    /**
     * 缓存三十分钟
     */
    @LifeCache(duration = 30L, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<VpnServerBean>> getServerList(Observable<VpnServerBean> bean, DynamicKey evictDynamicKey, EvictProvider evict);

}
