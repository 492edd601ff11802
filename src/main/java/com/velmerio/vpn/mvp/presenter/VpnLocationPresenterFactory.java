/*
 * Builds location presenters for dependency injection. It holds six providers. Each get() resolves
 * all of them once, passes the model and view to the constructor, and hands the other four values
 * to VpnLocationPresenterInjector. The static create and provideInstance methods offer the same
 * construction without a factory instance. No presenter is kept, so every call yields a fresh one.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.contract.ServerModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnLocationPresenter} from a {@link ServerModel}
 * and a {@link ProductListView} and injects its fields.
 *
 * @see VpnLocationPresenter
 */
public final class VpnLocationPresenterFactory implements Factory<VpnLocationPresenter> {
    /**
     * The providers stay unresolved until a presenter is built; the factory itself holds no
     * resolved values.
     */
    private final Provider<ServerModel> modelProvider;

    private final Provider<ProductListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<c_2> appManagerProvider;

    private final Provider<f_2> imageLoaderProvider;

    public VpnLocationPresenterFactory(Provider<ServerModel> modelProvider, Provider<ProductListView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnLocationPresenterFactory create(Provider<ServerModel> modelProvider,
            Provider<ProductListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
            Provider<f_2> imageLoaderProvider) {
        return new VpnLocationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnLocationPresenter provideInstance(Provider<ServerModel> modelProvider,
            Provider<ProductListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> appManagerProvider,
            Provider<f_2> imageLoaderProvider) {
        // Only the model and view are available while the constructor runs; the error handler,
        // application and the two other dependencies arrive afterwards through the injector.
        VpnLocationPresenter instance = new VpnLocationPresenter(modelProvider.get(), viewProvider.get());
        // Each provider is asked exactly once per presenter, in this order. A provider that throws
        // stops the build before the instance is returned.
        VpnLocationPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnLocationPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnLocationPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnLocationPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnLocationPresenter get() {
        // Same path as the static provideInstance, so injected and direct construction give
        // identically set-up presenters.
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
