package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.contract.ServerModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnLocationPresenter} from a {@link ServerModel}
 * and a {@link ProductListView} and injects its fields.
 *
 * @see VpnLocationPresenter
 */
public final class VpnLocationPresenterFactory implements b_2<VpnLocationPresenter> {
    private final a_2<ServerModel> modelProvider;

    private final a_2<ProductListView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<c_2> appManagerProvider;

    private final a_2<f_2> imageLoaderProvider;

    public VpnLocationPresenterFactory(a_2<ServerModel> modelProvider, a_2<ProductListView> viewProvider,
            a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
            a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnLocationPresenterFactory create(a_2<ServerModel> modelProvider,
            a_2<ProductListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
            a_2<f_2> imageLoaderProvider) {
        return new VpnLocationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnLocationPresenter provideInstance(a_2<ServerModel> modelProvider,
            a_2<ProductListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
            a_2<f_2> imageLoaderProvider) {
        VpnLocationPresenter instance = new VpnLocationPresenter(modelProvider.get(), viewProvider.get());
        VpnLocationPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnLocationPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnLocationPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnLocationPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnLocationPresenter get() {
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
