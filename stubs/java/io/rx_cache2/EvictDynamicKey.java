// Stand-in for RxCache's EvictDynamicKey: true drops the cached data of the call's key before loading.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
