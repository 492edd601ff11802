/*
 * Holds the field setters that VpnAccountPresenterFactory calls on each new VpnAccountPresenter
 * after construction; each writes a field straight through, so a repeated call replaces the
 * earlier value.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnAccountPresenterMembersInjector {

    public static void injectApplication(VpnAccountPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(VpnAccountPresenter instance, c_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(VpnAccountPresenter instance, f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The factory calls this setter first, before the other three.
     */
    public static void injectErrorHandler(VpnAccountPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
    
}
