// Stand-in for the MVP framework's global configuration (GlobalConfigModule) and its builder.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    public final String baseUrl;
    public final GlideImageLoaderStrategy loaderStrategy;
    public final GlobalHttpHandler handler;
    public final ResponseErrorListener errorListener;
    public final AppModule.GsonConfiguration gsonConfiguration;
    public final ClientModule.RetrofitConfiguration retrofitConfiguration;
    public final ClientModule.OkhttpConfiguration okhttpConfiguration;
    public final ClientModule.RxCacheConfiguration rxCacheConfiguration;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        loaderStrategy = b.loaderStrategy;
        handler = b.handler;
        errorListener = b.errorListener;
        gsonConfiguration = b.gsonConfiguration;
        retrofitConfiguration = b.retrofitConfiguration;
        okhttpConfiguration = b.okhttpConfiguration;
        rxCacheConfiguration = b.rxCacheConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private GlideImageLoaderStrategy loaderStrategy = new GlideImageLoaderStrategy();
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        public Builder baseurl(String baseUrl) {
            // No check is made here, so a null or empty URL is stored as given, whereas MVPArms'
            // builder throws when the base URL is empty.
            this.baseUrl = baseUrl;
            return this;
        }

        /** Request log level; only NONE exists, so no request is logged. */
        public Builder printHttpLogLevel(RequestInterceptor.Level printLevel) {
            // The level argument is ignored; MVPArms' builder stores it for its request logging
            // interceptor.
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
