/*
 * Dagger factory for VpnLoginModel. Each get() constructs a model from the RepositoryManager
 * provider, then sets its Gson and Application fields through the members injector before
 * returning it. Because the factory keeps only providers, every call gives a separate model.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnLoginModelFactory implements dagger.internal.Factory<VpnLoginModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnLoginModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores the providers; no provider is called until a model is requested.
     */
    public static VpnLoginModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                        Provider<Gson> gsonProvider,
                                        Provider<Application> applicationProvider) {
        return new VpnLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Injection follows construction because the fields belong to the new instance; both are set
     * before the model leaves this method.
     */
    public static VpnLoginModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                            Provider<Gson> gsonProvider,
                                            Provider<Application> applicationProvider) {
        VpnLoginModel instance = new VpnLoginModel(repositoryManagerProvider.get());
        VpnLoginModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnLoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Builds a new model on each call by delegating to provideInstance.
     */
    @Override
    public VpnLoginModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
