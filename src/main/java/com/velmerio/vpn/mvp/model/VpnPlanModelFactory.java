/*
 * Dagger factory for VpnPlanModel. On each get() it constructs a model from the RepositoryManager
 * provider and then injects Gson and Application through the members injector. getServerNames
 * needs the Application, and provideInstance sets it before the model is handed out. No instance
 * is shared between calls.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnPlanModelFactory implements dagger.internal.Factory<VpnPlanModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnPlanModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creator that only stores the three providers.
     */
    public static VpnPlanModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                       Provider<Gson> gsonProvider,
                                       Provider<Application> applicationProvider) {
        return new VpnPlanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction comes first since the injector assigns fields on this instance; application is
     * filled before return, so getServerNames can reach resources.
     */
    public static VpnPlanModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        VpnPlanModel instance = new VpnPlanModel(repositoryManagerProvider.get());
        VpnPlanModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnPlanModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Delegates to provideInstance, creating a new model each time.
     */
    @Override
    public VpnPlanModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
