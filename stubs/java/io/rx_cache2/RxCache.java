// Stand-in for RxCache, in memory: using(providers) returns a proxy whose methods cache the value of the
// Observable they are passed per method and dynamic key, for the method's @LifeCache time, honour the evict
// argument, and with a(true) fall back to expired data when the loader fails.
package io.rx_cache2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public final class RxCache {
    private final boolean useExpiredData;
    private final Map<String, Map<Object, Object[]>> entries = new ConcurrentHashMap<>();

    private RxCache(boolean useExpiredData) {
        this.useExpiredData = useExpiredData;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args));
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).key;
            } else if (arg instanceof EvictProvider) {
                evict = (EvictProvider) arg;
            }
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Map<Object, Object[]> byKey = entries.computeIfAbsent(method.getName(), name -> new ConcurrentHashMap<>());
        Object cacheKey = key;
        Observable<Object> source = loader;
        EvictProvider evictArg = evict;
        return Observable.defer(() -> {
            if (evictArg != null && evictArg.evict) {
                if (evictArg instanceof EvictDynamicKey) {
                    byKey.remove(cacheKey);
                } else {
                    byKey.clear();
                }
            }
            Object[] entry = byKey.get(cacheKey);
            if (entry != null && System.currentTimeMillis() - (Long) entry[1] < lifeMillis) {
                return Observable.just(new Reply<>(entry[0]));
            }
            Observable<Reply<Object>> load = source.map(data -> {
                byKey.put(cacheKey, new Object[]{data, System.currentTimeMillis()});
                return new Reply<>(data);
            });
            // Without useExpiredData or an earlier entry, a loader error reaches the subscriber
            // unchanged, whereas RxCache throws an RxCacheException saying no data could be
            // loaded.
            return useExpiredData && entry != null ? load.onErrorReturnItem(new Reply<>(entry[0])) : load;
        });
    }

    public static final class Builder {
        private boolean useExpiredData;

        /** useExpiredDataIfLoaderNotAvailable */
        public Builder a(boolean useExpiredData) {
            this.useExpiredData = useExpiredData;
            return this;
        }

        /**
         * Needs no cache directory or serializer, whereas RxCache's builder ends with
         * persistence(directory, jolyglot) and keeps data on disk.
         */
        public RxCache build() {
            return new RxCache(useExpiredData);
        }
    }
}
