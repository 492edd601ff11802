package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnPlanModel from three providers. get() calls provideInstance every time and caches
 * nothing, so each call returns a new model.
 */
public final class VpnPlanModelFactory implements c.a.b_2<VpnPlanModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnPlanModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnPlanModelFactory create(a_2<k> repositoryManagerProvider,
                                       a_2<Gson> gsonProvider,
                                       a_2<Application> applicationProvider) {
        return new VpnPlanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * application is injected after construction. getServerNames therefore depends on this method
     * having completed. Each provider is read once per instance.
     */
    public static VpnPlanModel provideInstance(a_2<k> repositoryManagerProvider,
                                           a_2<Gson> gsonProvider,
                                           a_2<Application> applicationProvider) {
        VpnPlanModel instance = new VpnPlanModel(repositoryManagerProvider.get());
        VpnPlanModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnPlanModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnPlanModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
