/*
 * Dagger factory for VpnAccountBindingModel. It keeps three providers and, on each get(), builds a
 * new model from the RepositoryManager provider. It then fills the model's Gson and Application
 * fields through the members injector. No instance is kept, so two get() calls give two separate
 * models.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnAccountBindingModelFactory implements dagger.internal.Factory<VpnAccountBindingModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnAccountBindingModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores the providers; none of them is queried until get() or provideInstance runs.
     */
    public static VpnAccountBindingModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> gsonProvider,
                                                 Provider<Application> applicationProvider) {
        return new VpnAccountBindingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The model is constructed first because the injector writes into an existing instance. Both
     * fields are set before the model is returned, so a caller sees them null only if a provider
     * supplied null.
     */
    public static VpnAccountBindingModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                                     Provider<Gson> gsonProvider,
                                                     Provider<Application> applicationProvider) {
        VpnAccountBindingModel instance = new VpnAccountBindingModel(repositoryManagerProvider.get());
        VpnAccountBindingModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountBindingModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Delegates to provideInstance, so the order of construction, then Gson, then Application is
     * defined in one place.
     */
    @Override
    public VpnAccountBindingModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
