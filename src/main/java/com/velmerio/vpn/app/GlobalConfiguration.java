/*
 * Supplies the app-wide framework setup. applyOptions fills the builder with networking, JSON,
 * image loading and error handling choices, and the inject methods register the app, activity and
 * fragment lifecycle callbacks. The base URL set here is the primary server that AppDelegate
 * probes first, and the RetrofitUrlManager hook added to OkHttp is what lets the later global
 * domain switches redirect requests.
 */
package com.velmerio.vpn.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * @Description GlobalConfiguration
 */
public final class GlobalConfiguration implements com.jess.arms.integration.ConfigModule {

    /**
     * 使用 configBuilder,构建出 Arms 所需要的配置
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder configBuilder) {
        // NONE turns off logging of requests and their handling.
        configBuilder.printHttpLogLevel(RequestInterceptor.Level.NONE); //请求以及请求处理日志 Level
        configBuilder.baseurl("https://primary.example/"); // 设置 BaseUrl
        configBuilder.imageLoaderStrategy(new com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy()); //用来提供图片加载框架,目前 arms 已内部实现 glide
        configBuilder.globalHttpHandler(new HttpRequestHandler(context)); //用来处理 Retrofit 的 Http 请求结果
        configBuilder.responseErrorListener(new AppResponseErrorListener()); // 用来 ErrorHandleSubscriber 的默认实现,提供统一的异常处理
        configBuilder.gsonConfiguration((context1, builder) -> {
            // Null fields are written as JSON null instead of being left out, and map keys that
            // are objects are written as key-value arrays rather than through toString.
            builder.serializeNulls();
            builder.enableComplexMapKeySerialization();
        });
        configBuilder.retrofitConfiguration((context1, builder) -> {
        });
        configBuilder.okhttpConfiguration((context1, builder) -> {
            // Registers RetrofitUrlManager on the OkHttp builder; without it, setGlobalDomain in
            // AppDelegate and the server subscribers would not change where requests go.
            RetrofitUrlManager.getInstance().with(builder);
            //设置写超时
            builder.writeTimeout(10L, TimeUnit.SECONDS);
            //添加下载监听
            ProgressManager.getInstance()
                    .with(builder);
            RetrofitUrlManager.getInstance().with(builder);
        }); //拦截更多的 Okhttp 参数
        configBuilder.rxCacheConfiguration((context1, options) -> {
            options.a(true);
            return null;
        });
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list
    ) {
        // The logger added here is the one that reads the RefWatcher that AppDelegate stores at
        // startup.
        list.add(new FragmentLifecycleLogger());
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<com.jess.arms.base.delegate.AppLifecycles> list) {
        // Adding AppDelegate here is how its onCreate, and with it the server probe chain, runs at
        // app start.
        list.add(new AppDelegate());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }
}
