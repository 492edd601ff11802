package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnAccountBindingModel from three providers. Nothing is cached here: get() calls
 * provideInstance every time, so each request yields a new model.
 */
public final class VpnAccountBindingModelFactory implements c.a.b_2<VpnAccountBindingModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnAccountBindingModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnAccountBindingModelFactory create(a_2<k> repositoryManagerProvider,
                                                 a_2<Gson> gsonProvider,
                                                 a_2<Application> applicationProvider) {
        return new VpnAccountBindingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model is constructed with the repository manager first, and gson and application are
     * injected afterwards, so the constructor cannot rely on either field. Each provider is read
     * once per instance.
     */
    public static VpnAccountBindingModel provideInstance(a_2<k> repositoryManagerProvider,
                                                     a_2<Gson> gsonProvider,
                                                     a_2<Application> applicationProvider) {
        VpnAccountBindingModel instance = new VpnAccountBindingModel(repositoryManagerProvider.get());
        VpnAccountBindingModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountBindingModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnAccountBindingModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
