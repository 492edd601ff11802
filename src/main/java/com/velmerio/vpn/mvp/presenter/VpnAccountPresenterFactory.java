package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.contract.SubscriptionModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new VpnAccountPresenter on every get(). Nothing is cached, so two calls give two
 * separate instances.
 */
public final class VpnAccountPresenterFactory implements b_2<VpnAccountPresenter> {
    private final a_2<SubscriptionModel> modelProvider;
    private final a_2<PasswordView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> appManagerProvider;
    private final a_2<f_2> imageLoaderProvider;

    public VpnAccountPresenterFactory(a_2<SubscriptionModel> modelProvider, a_2<PasswordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static equivalent of the constructor; it only stores the six providers.
     */
    public static VpnAccountPresenterFactory create(a_2<SubscriptionModel> modelProvider, a_2<PasswordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        return new VpnAccountPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,appManagerProvider,imageLoaderProvider);
    }

    public static VpnAccountPresenter provideVpnAccountPresenter(a_2<SubscriptionModel> modelProvider, a_2<PasswordView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        // Model and view go through the constructor, and the other four come from field injection
        // below. Each provider's get() is called once per presenter built.
        VpnAccountPresenter instance = new VpnAccountPresenter(modelProvider.get(), viewProvider.get());
        // All four fields are set before the instance is returned, so callers never receive a
        // partly injected presenter.
        VpnAccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        VpnAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        VpnAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnAccountPresenter get() {
        return provideVpnAccountPresenter(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,appManagerProvider,imageLoaderProvider);
    }
    
}
