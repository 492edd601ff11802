/*
 * Declares the injector for VpnPlanActivity, with a chainable builder that receives the HomeView
 * and the AppComponent before build creates the component.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.mvp.ui.activity.VpnPlanActivity;
import com.jess.arms.di.component.AppComponent;

public interface VpnPlanComponent {
    void inject(VpnPlanActivity activity);

    interface Builder {

        VpnPlanComponent.Builder view(HomeView view);

        VpnPlanComponent.Builder appComponent(AppComponent appComponent);

        VpnPlanComponent build();
    }

}
