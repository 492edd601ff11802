/*
 * Builds reset-password presenters for dependency injection. It holds six providers. On each get()
 * it asks every provider for a value, builds the presenter from the model and view, and sets the
 * four remaining fields through VpnAccountResetPswPresenterInjector. The static create and
 * provideInstance methods let callers build the factory, or a presenter, without an existing
 * instance. Nothing is cached, so every get() returns a new presenter.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.EmailCodeModel;
import com.velmerio.vpn.contract.SettingsView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnAccountResetPswPresenter} and injects its fields.
 */
public final class VpnAccountResetPswPresenterFactory implements Factory<VpnAccountResetPswPresenter> {
    /**
     * The providers are stored without being resolved; their values are fetched again on every
     * get(), so any sharing of instances depends on the providers themselves.
     */
    private final Provider<EmailCodeModel> modelProvider;

    private final Provider<SettingsView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<c_2> appManagerProvider;

    private final Provider<f_2> imageLoaderProvider;

    public VpnAccountResetPswPresenterFactory(Provider<EmailCodeModel> modelProvider, Provider<SettingsView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnAccountResetPswPresenterFactory create(Provider<EmailCodeModel> modelProvider,
            Provider<SettingsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
            Provider<f_2> imageLoaderProvider) {
        return new VpnAccountResetPswPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnAccountResetPswPresenter provideInstance(Provider<EmailCodeModel> modelProvider,
            Provider<SettingsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
            Provider<f_2> imageLoaderProvider) {
        // Model and view go through the constructor and the other four fields are set only
        // afterwards, so the constructor cannot use errorHandler, application, appManager or
        // imageLoader.
        VpnAccountResetPswPresenter instance = new VpnAccountResetPswPresenter(modelProvider.get(), viewProvider.get());
        // Each provider's get() runs exactly once per presenter, in this order. If one throws, the
        // half-built presenter is never returned.
        VpnAccountResetPswPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnAccountResetPswPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnAccountResetPswPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnAccountResetPswPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnAccountResetPswPresenter get() {
        // Delegates to the static path, so a presenter built through the factory and one built by
        // calling provideInstance directly are set up the same way.
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
