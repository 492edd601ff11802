// Stand-in for the MVP framework's client module; holds the OkHttp, Retrofit and RxCache configuration hooks.
package com.jess.arms.a.b;

import android.content.Context;

import io.rx_cache2.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class g {
    private g() {
    }

    /** OkhttpConfiguration */
    public interface a_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration */
    public interface b_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** Returns the RxCache to use, or null to have the framework build it from the builder. */
    public interface RxCacheConfiguration {
        RxCache a(Context context, RxCache.Builder builder);
    }
}
