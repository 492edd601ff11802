package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.LoginModel;
import com.velmerio.vpn.contract.UserInfoView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that creates {@link VpnLoginPresenter} from a {@link LoginModel}
 * and a {@link UserInfoView} and injects its fields.
 *
 * @see VpnLoginPresenter
 */
public final class VpnLoginPresenterFactory implements b_2<VpnLoginPresenter> {
    private final a_2<LoginModel> modelProvider;

    private final a_2<UserInfoView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<c_2> appManagerProvider;

    private final a_2<f_2> imageLoaderProvider;

    public VpnLoginPresenterFactory(a_2<LoginModel> modelProvider, a_2<UserInfoView> viewProvider,
                                    a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                                    a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static VpnLoginPresenterFactory create(a_2<LoginModel> modelProvider,
                                                  a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
                                                  a_2<f_2> imageLoaderProvider) {
        return new VpnLoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider, imageLoaderProvider);
    }

    public static VpnLoginPresenter provideInstance(a_2<LoginModel> modelProvider,
                                                    a_2<UserInfoView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> appManagerProvider,
                                                    a_2<f_2> imageLoaderProvider) {
        VpnLoginPresenter instance = new VpnLoginPresenter(modelProvider.get(), viewProvider.get());
        VpnLoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        VpnLoginPresenterInjector.injectApplication(instance, applicationProvider.get());
        VpnLoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        VpnLoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    @Override
    public VpnLoginPresenter get() {
        return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                appManagerProvider, imageLoaderProvider);
    }
}
