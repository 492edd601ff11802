/*
 * Builds VpnAccountPresenter instances for Dagger from six providers. The model and view go into
 * the constructor, and the error handler, application, app manager and image loader are then set
 * through VpnAccountPresenterMembersInjector. The factory keeps no instance of its own, so each
 * get call runs the whole build again.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.contract.SubscriptionModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnAccountPresenterFactory implements Factory<VpnAccountPresenter> {
    /**
     * Providers are held rather than their values, so each build asks them afresh; whether that
     * yields shared or new objects is up to each provider.
     */
    private final Provider<SubscriptionModel> modelProvider;
    private final Provider<PasswordView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<c_2> appManagerProvider;
    private final Provider<f_2> imageLoaderProvider;

    public VpnAccountPresenterFactory(Provider<SubscriptionModel> modelProvider, Provider<PasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static VpnAccountPresenterFactory create(Provider<SubscriptionModel> modelProvider, Provider<PasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        return new VpnAccountPresenterFactory(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,appManagerProvider,imageLoaderProvider);
    }

    /**
     * Field injection runs only after the constructor returns, so the constructor cannot use the
     * error handler, application, app manager or image loader; callers receive an instance with
     * all four already set.
     */
    public static VpnAccountPresenter provideVpnAccountPresenter(Provider<SubscriptionModel> modelProvider, Provider<PasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        VpnAccountPresenter instance = new VpnAccountPresenter(modelProvider.get(), viewProvider.get());
        VpnAccountPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnAccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        VpnAccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        VpnAccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    /**
     * Delegates to the static builder so both paths construct presenters the same way.
     */
    @Override
    public VpnAccountPresenter get() {
        return provideVpnAccountPresenter(modelProvider,viewProvider,errorHandlerProvider,applicationProvider,appManagerProvider,imageLoaderProvider);
    }
    
}
