/*
 * Declares the injector for VpnLocationActivity, plus a builder that takes the ProductListView and
 * the app-wide AppComponent before build returns the component.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.mvp.ui.activity.VpnLocationActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Description LocationComponent
 */
public interface VpnLocationComponent {
    void inject(VpnLocationActivity activity);

    interface Builder {
        /**
         * Each setter returns the builder, so the calls can be chained before build.
         */
        VpnLocationComponent.Builder view(ProductListView view);

        VpnLocationComponent.Builder appComponent(AppComponent appComponent);

        VpnLocationComponent build();
    }
}
