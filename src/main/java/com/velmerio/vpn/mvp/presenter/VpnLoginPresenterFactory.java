/*
 * Builds login presenters for dependency injection. It holds six providers. Each get() resolves
 * them once, builds the presenter from the LoginModel and the UserInfoView, then sets the error
 * handler, application and two other dependencies through VpnLoginPresenterInjector. The static
 * create and provideInstance methods give the same result without a factory instance. Nothing is
 * cached between calls, so every get() creates a new presenter.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.LoginModel;
import com.velmerio.vpn.contract.UserInfoView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnLoginPresenter} from a {@link LoginModel}
 * and a {@link UserInfoView} and injects its fields.
 *
 * @see VpnLoginPresenter
 */
public final class VpnLoginPresenterFactory implements Factory<VpnLoginPresenter> {
    /**
     * Each provider is kept as is and queried afresh on every get(); whether repeated calls share
     * objects depends on each provider.
     */
    private final Provider<LoginModel> modelProvider;

    private final Provider<UserInfoView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<c_2> appManagerProvider;

    private final Provider<f_2> imageLoaderProvider;

    public VpnLoginPresenterFactory(Provider<LoginModel> modelProvider, Provider<UserInfoView> viewProvider,
                                    Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                    Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnLoginPresenterFactory create(Provider<LoginModel> modelProvider,
                                                  Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
                                                  Provider<f_2> imageLoaderProvider) {
        return new VpnLoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnLoginPresenter provideInstance(Provider<LoginModel> modelProvider,
                                                    Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
                                                    Provider<f_2> imageLoaderProvider) {
        // Only the model and view reach the constructor; the other four values are set afterwards,
        // so nothing in the constructor can use them.
        VpnLoginPresenter instance = new VpnLoginPresenter(modelProvider.get(), viewProvider.get());
        // Every provider's get() is called exactly once per presenter, in this order. An exception
        // from any of them means no presenter is returned.
        VpnLoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnLoginPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnLoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnLoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnLoginPresenter get() {
        // Routes through the static provideInstance, so injected and direct construction stay
        // identical.
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
