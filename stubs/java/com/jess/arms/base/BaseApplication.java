// Stand-in for the MVP framework's Application: finds the config modules named in the manifest meta-data
// (value "ConfigModule"), runs their app lifecycles, builds the app component (Gson, OkHttp, Retrofit, RxCache,
// error handler, image loader, extras cache, activity manager) and registers the lifecycle callbacks.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.c.f_2;
import com.jess.arms.integration.RepositoryManager;

import io.rx_cache2.RxCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends Application {
    private final List<com.jess.arms.integration.ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> lifecycles = new ArrayList<>();
    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            ApplicationInfo info = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        modules.add((com.jess.arms.integration.ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to load the ConfigModule", e);
        }
        for (com.jess.arms.integration.ConfigModule module : modules) {
            module.injectAppLifecycle(base, lifecycles);
        }
        for (AppLifecycles lifecycle : lifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        List<ActivityLifecycleCallbacks> activityCallbacks = new ArrayList<>();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks = new ArrayList<>();
        for (com.jess.arms.integration.ConfigModule module : modules) {
            module.applyOptions(this, builder);
            module.injectActivityLifecycle(this, activityCallbacks);
            module.injectFragmentLifecycle(this, fragmentCallbacks);
        }
        Component component = new Component(this, builder.build(), new f_2(this, fragmentCallbacks));
        appComponent = component;
        registerActivityLifecycleCallbacks(component.appManager);
        for (ActivityLifecycleCallbacks callbacks : activityCallbacks) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : lifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : lifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Host setting: the system property api.hosts ("host=address[:port],...") sends each request for a named
     * host to http://address (same path and query). Unset or unnamed host: the request is left as it is.
     */
    static Response rewriteHosts(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String hosts = System.getProperty("api.hosts");
        if (hosts != null) {
            for (String entry : hosts.split(",")) {
                String[] pair = entry.trim().split("=", 2);
                // Entries without "=" are skipped, the host is matched ignoring case, and the
                // break means only the first matching entry is used.
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(request.url().host())) {
                    // An address HttpUrl cannot parse makes this throw IllegalArgumentException
                    // and fails the call; with no port in the entry, target.port() is 80.
                    HttpUrl target = HttpUrl.get("http://" + pair[1].trim() + "/");
                    // Only scheme, host and port change: with api.hosts set to "a=b:9000", a
                    // request for host a on path /x?q=1 goes out over http to host b, port 9000,
                    // path /x?q=1, even if it was https.
                    HttpUrl url = request.url().newBuilder()
                            .scheme("http").host(target.host()).port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                    break;
                }
            }
        }
        return chain.proceed(request);
    }

    private static final class Component implements AppComponent {
        final Application application;
        final Gson gson;
        final OkHttpClient okHttpClient;
        final RepositoryManager repositoryManager;
        final RxErrorHandler rxErrorHandler;
        final com.jess.arms.b.a.c_2 imageLoader;
        final com.jess.arms.integration.cache.IntelligentCache extras = new com.jess.arms.integration.cache.IntelligentCache();
        final f_2 appManager;

        Component(Application app, GlobalConfigModule config, f_2 appManager) {
            this.application = app;
            this.appManager = appManager;
            GsonBuilder gsonBuilder = new GsonBuilder();
            if (config.gsonConfiguration != null) {
                config.gsonConfiguration.configGson(app, gsonBuilder);
            }
            gson = gsonBuilder.create();

            OkHttpClient.Builder http = new OkHttpClient.Builder();
            if (config.handler != null) {
                http.addInterceptor(chain -> {
                    Response response = chain.proceed(config.handler.onHttpRequestBefore(chain, chain.request()));
                    MediaType type = response.body() == null ? null : response.body().contentType();
                    boolean text = type != null && ("text".equals(type.type()) || type.subtype().contains("json"));
                    return config.handler.onHttpResultResponse(text ? response.peekBody(Long.MAX_VALUE).string() : null, chain, response);
                });
            }
            if (config.okhttpConfiguration != null) {
                config.okhttpConfiguration.configOkhttp(app, http);
            }
            // Added after the handler's interceptor and any that okhttpConfiguration adds, so
            // those still see the original host, and this swaps it last among the application
            // interceptors.
            http.addInterceptor(BaseApplication::rewriteHosts);
            okHttpClient = http.build();

            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            if (config.retrofitConfiguration != null) {
                config.retrofitConfiguration.configRetrofit(app, retrofit);
            }
            RxCache.Builder cacheBuilder = new RxCache.Builder();
            RxCache rxCache = config.rxCacheConfiguration == null ? null : config.rxCacheConfiguration.configRxCache(app, cacheBuilder);
            repositoryManager = new RepositoryManager(retrofit.build(), rxCache != null ? rxCache : cacheBuilder.build());
            rxErrorHandler = new RxErrorHandler(app, config.errorListener);
            imageLoader = new com.jess.arms.b.a.c_2(config.loaderStrategy);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public RepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public com.jess.arms.b.a.c_2 imageLoader() {
            return imageLoader;
        }

        @Override
        public com.jess.arms.integration.cache.IntelligentCache extras() {
            return extras;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public f_2 appManager() {
            return appManager;
        }

        @Override
        public OkHttpClient okHttpClient() {
            return okHttpClient;
        }
    }
}
