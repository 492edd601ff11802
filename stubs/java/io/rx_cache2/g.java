// Stand-in for RxCache's EvictProvider: true drops all of the provider's cached data before loading.
package io.rx_cache2;

public class g {
    final boolean evict;

    public g(boolean evict) {
        this.evict = evict;
    }
}
