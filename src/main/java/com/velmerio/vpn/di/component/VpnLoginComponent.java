/*
 * Declares the injector for VpnLoginActivity, plus a builder that is given the UserInfoView and
 * the AppComponent before build produces the component.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.UserInfoView;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
import com.jess.arms.di.component.AppComponent;

public interface VpnLoginComponent {
    void inject(VpnLoginActivity activity);

    interface Builder {
        VpnLoginComponent.Builder view(UserInfoView view);

        VpnLoginComponent.Builder appComponent(AppComponent appComponent);

        VpnLoginComponent build();
    }
}
