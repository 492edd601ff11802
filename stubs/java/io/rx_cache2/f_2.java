// Stand-in for RxCache's EvictDynamicKey: true drops the cached data of the call's key before loading.
package io.rx_cache2;

public class f_2 extends g {
    public f_2(boolean evict) {
        super(evict);
    }
}
