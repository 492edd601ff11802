// Stand-in for RxCache's DynamicKey: the key a provider call caches under.
package io.rx_cache2;

public class DynamicKey {
    final Object key;

    public DynamicKey(Object key) {
        this.key = key;
    }
}
