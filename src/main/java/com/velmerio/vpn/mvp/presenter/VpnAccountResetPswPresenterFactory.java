package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.EmailCodeModel;
import com.velmerio.vpn.contract.SettingsView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnAccountResetPswPresenter} and injects its fields.
 */
public final class VpnAccountResetPswPresenterFactory implements b_2<VpnAccountResetPswPresenter> {
    private final a_2<EmailCodeModel> modelProvider;

    private final a_2<SettingsView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<c_2> appManagerProvider;

    private final a_2<f_2> imageLoaderProvider;

    public VpnAccountResetPswPresenterFactory(a_2<EmailCodeModel> modelProvider, a_2<SettingsView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
            a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnAccountResetPswPresenterFactory create(a_2<EmailCodeModel> modelProvider,
            a_2<SettingsView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
            a_2<f_2> imageLoaderProvider) {
        return new VpnAccountResetPswPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnAccountResetPswPresenter provideInstance(a_2<EmailCodeModel> modelProvider,
            a_2<SettingsView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
            a_2<f_2> imageLoaderProvider) {
        VpnAccountResetPswPresenter instance = new VpnAccountResetPswPresenter(modelProvider.get(), viewProvider.get());
        VpnAccountResetPswPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnAccountResetPswPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnAccountResetPswPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnAccountResetPswPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnAccountResetPswPresenter get() {
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
