// Stand-in for the MVP framework's global configuration (GlobalConfigModule) and its builder.
package com.jess.arms.a.b;

import com.jess.arms.b.c_2;
import com.jess.arms.http.imageloader.glide.e_2;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class p {
    public final String baseUrl;
    public final e_2 loaderStrategy;
    public final c_2 handler;
    public final ResponseErrorListener errorListener;
    public final com.jess.arms.a.b.a_2.a_3 gsonConfiguration;
    public final g.b_2 retrofitConfiguration;
    public final g.a_2 okhttpConfiguration;
    public final g.RxCacheConfiguration rxCacheConfiguration;

    private p(a_2 b) {
        baseUrl = b.baseUrl;
        loaderStrategy = b.loaderStrategy;
        handler = b.handler;
        errorListener = b.errorListener;
        gsonConfiguration = b.gsonConfiguration;
        retrofitConfiguration = b.retrofitConfiguration;
        okhttpConfiguration = b.okhttpConfiguration;
        rxCacheConfiguration = b.rxCacheConfiguration;
    }

    /** Builder */
    public static final class a_2 {
        private String baseUrl;
        private e_2 loaderStrategy = new e_2();
        private c_2 handler;
        private ResponseErrorListener errorListener;
        private com.jess.arms.a.b.a_2.a_3 gsonConfiguration;
        private g.b_2 retrofitConfiguration;
        private g.a_2 okhttpConfiguration;
        private g.RxCacheConfiguration rxCacheConfiguration;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Request log level; only NONE exists, so no request is logged. */
        public a_2 a(RequestInterceptor.Level printLevel) {
            return this;
        }

        public a_2 a(e_2 loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public a_2 a(c_2 handler) {
            this.handler = handler;
            return this;
        }

        public a_2 a(ResponseErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public a_2 a(com.jess.arms.a.b.a_2.a_3 gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public a_2 a(g.b_2 retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public a_2 a(g.a_2 okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public a_2 a(g.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public p build() {
            return new p(this);
        }
    }
}
