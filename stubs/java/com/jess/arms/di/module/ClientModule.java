// Stand-in for the MVP framework's client module; holds the OkHttp, Retrofit and RxCache configuration hooks.
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule {
    private ClientModule() {
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** Returns the RxCache to use, or null to have the framework build it from the builder. */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
