// Stand-in for the MVP framework's app component (AppComponent); BaseApplication builds it in plain code.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public interface AppComponent {
    Application application();

    /** repositoryManager */
    com.jess.arms.c.k h();

    /** rxErrorHandler */
    RxErrorHandler c();

    /** imageLoader */
    com.jess.arms.b.a.c_2 d();

    /** extras cache */
    com.jess.arms.c.a.h i();

    Gson gson();

    com.jess.arms.c.f_2 appManager();

    OkHttpClient okHttpClient();
}
