/*
 * Factory that returns the VpnView held by a VpnMainModule. get calls provideInstance, which calls
 * proxyProvideView, which reads getView and rejects null. The view is fixed when the module is
 * built, so every get returns that same object.
 */
package com.velmerio.vpn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velmerio.vpn.contract.VpnView;

/**
 * @Description MainViewFactory
 */
public final class VpnMainViewFactory implements Factory<VpnView> {
    private final VpnMainModule module;

    public VpnMainViewFactory(VpnMainModule module) {
        this.module = module;
    }

    @Override
    public VpnView get() {
        return provideInstance(module);
    }

    public static VpnMainViewFactory create(VpnMainModule module) {
        return new VpnMainViewFactory(module);
    }

    public static VpnView provideInstance(VpnMainModule module) {
        return proxyProvideView(module);
    }

    public static VpnView proxyProvideView(VpnMainModule instance) {
        VpnView view = instance.getView();
        // A module constructed with a null view fails here on the first get, not when the module
        // is created.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
