// Stand-in for the MVP framework's repository manager: Retrofit services and cache providers, one of each per class.
package com.jess.arms.integration;

import io.rx_cache2.RxCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class RepositoryManager {
    private final Retrofit retrofit;
    private final RxCache rxCache;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> caches = new ConcurrentHashMap<>();

    public RepositoryManager(Retrofit retrofit, RxCache rxCache) {
        this.retrofit = retrofit;
        this.rxCache = rxCache;
    }

    /** obtainRetrofitService */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        // Services are kept for the manager's whole life and never evicted, whereas MVPArms keeps
        // them in a size-bounded cache.
        return (T) services.computeIfAbsent(service, retrofit::create);
    }

    /** obtainCacheService */
    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> cache) {
        return (T) caches.computeIfAbsent(cache, rxCache::using);
    }
}
