/*
 * Static setters that VpnLoginPresenterFactory calls after construction to store resolved
 * dependencies in the login presenter's fields. Each call overwrites the target field with no null
 * check.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injector for {@link VpnLoginPresenter}.
 */
public final class VpnLoginPresenterInjector {

    /**
     * Called after the constructor has run, so the constructor never sees this value.
     */
    public static void injectApplication(VpnLoginPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void injectAppManager(VpnLoginPresenter instance,
            c_2 appManager) {
        instance.imageLoader = appManager;
    }

    public static void injectImageLoader(VpnLoginPresenter instance,
            f_2 imageLoader) {
        instance.appManager = imageLoader;
    }

    /**
     * The factory calls this setter first, before the other three.
     */
    public static void injectErrorHandler(VpnLoginPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

}
