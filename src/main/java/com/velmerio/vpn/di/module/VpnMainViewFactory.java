package com.velmerio.vpn.di.module;

import c.a.b_2;
import c.a.d_2;

import com.velmerio.vpn.contract.VpnView;

/**
 * @Description MainViewFactory
 */
public final class VpnMainViewFactory implements b_2<VpnView> {
    private final VpnMainModule module;

    public VpnMainViewFactory(VpnMainModule module) {
        this.module = module;
    }

    @Override
    public VpnView get() {
        // The module holds one view, so every call returns the same object that was passed to
        // VpnMainModule.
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
        // A module constructed with a null view reaches this check with null.
        d_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
