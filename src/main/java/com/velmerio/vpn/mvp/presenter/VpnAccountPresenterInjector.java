package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.b_2;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each collaborator straight into the presenter's field. Calling a setter twice keeps only
 * the last value, and nothing here checks for null.
 */
public final class VpnAccountPresenterInjector implements b_2<VpnAccountBindingPresenter> {
    public static void injectApplication(VpnAccountBindingPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(VpnAccountBindingPresenter instance, c_2 appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(VpnAccountBindingPresenter instance, f_2 imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(VpnAccountBindingPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
