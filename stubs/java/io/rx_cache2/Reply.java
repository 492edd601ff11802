// Stand-in for RxCache's Reply: the data a provider returns.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    /** getData */
    public T a() {
        return data;
    }
}
