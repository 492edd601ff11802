// Stand-in for RxCache's EvictProvider: true drops all of the provider's cached data before loading.
package io.rx_cache2;

public class EvictProvider {
    final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }
}
