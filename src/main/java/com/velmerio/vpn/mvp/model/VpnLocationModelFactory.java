package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnLocationModel from three providers. get() delegates to provideInstance without
 * caching, so every call creates a new model.
 */
public final class VpnLocationModelFactory implements c.a.b_2<VpnLocationModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnLocationModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnLocationModelFactory create(a_2<k> repositoryManagerProvider,
                                           a_2<Gson> gsonProvider,
                                           a_2<Application> applicationProvider) {
        return new VpnLocationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The repository manager is passed to the constructor, and gson and application are injected
     * afterwards. The constructor therefore cannot use them. Each provider is read once per
     * instance.
     */
    public static VpnLocationModel provideInstance(a_2<k> repositoryManagerProvider,
                                               a_2<Gson> gsonProvider,
                                               a_2<Application> applicationProvider) {
        VpnLocationModel instance = new VpnLocationModel(repositoryManagerProvider.get());
        VpnLocationModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnLocationModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnLocationModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
