// Stand-in for the MVP framework's app component (AppComponent); BaseApplication builds it in plain code.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    com.jess.arms.integration.RepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    com.jess.arms.b.a.c_2 imageLoader();

    /** The extras cache. */
    com.jess.arms.integration.cache.IntelligentCache extras();

    Gson gson();

    com.jess.arms.c.f_2 appManager();

    OkHttpClient okHttpClient();
}
