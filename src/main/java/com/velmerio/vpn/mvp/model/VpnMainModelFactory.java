/*
 * Dagger factory that returns a new VpnMainModel on every get(). It constructs the model with the
 * RepositoryManager from its provider and then injects Gson and Application through
 * VpnMainModelMembersInjector. The Gson must be in place before the model's JSON helpers are used,
 * and provideInstance sets it before returning.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnMainModelFactory implements dagger.internal.Factory<VpnMainModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnMainModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creator that only captures the providers for later use.
     */
    public static VpnMainModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                       Provider<Gson> gsonProvider,
                                       Provider<Application> applicationProvider) {
        return new VpnMainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construct, then inject: the JSON helpers depend on gson, which is set here before the model
     * is returned.
     */
    public static VpnMainModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        VpnMainModel instance = new VpnMainModel(repositoryManagerProvider.get());
        VpnMainModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnMainModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Every call delegates to provideInstance and yields a distinct model.
     */
    @Override
    public VpnMainModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
