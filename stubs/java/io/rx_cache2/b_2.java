// Stand-in for RxCache's DynamicKey: the key a provider call caches under.
package io.rx_cache2;

public class b_2 {
    final Object key;

    public b_2(Object key) {
        this.key = key;
    }
}
