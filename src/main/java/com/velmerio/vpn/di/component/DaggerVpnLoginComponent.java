package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.UserInfoView;
import com.velmerio.vpn.mvp.model.VpnLoginModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnLoginPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
import com.jess.arms.a.a.a_2;

/**
 * Builds the model and the presenter for VpnLoginActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnLoginComponent implements VpnLoginComponent {
    private final a_2 appComponent;
    private final UserInfoView view;

    private DaggerVpnLoginComponent(a_2 appComponent, UserInfoView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnLoginComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnLoginActivity activity) {
        a_2 c = appComponent;
        VpnLoginModelFactory model = VpnLoginModelFactory.create(c::h, c::gson, c::application);
        activity.d = VpnLoginPresenterFactory.create(model::get, () -> view, c::c, c::application, c::d, c::appManager).get();
    }

    private static final class Builder implements VpnLoginComponent.Builder {
        private a_2 appComponent;
        private UserInfoView view;

        @Override
        public VpnLoginComponent.Builder view(UserInfoView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnLoginComponent.Builder appComponent(a_2 appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnLoginComponent build() {
            return new DaggerVpnLoginComponent(appComponent, view);
        }
    }
}
