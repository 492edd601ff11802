/*
 * Holds a UserInfoView and the app component; inject builds the VpnLoginActivity model factory and
 * presenter and sets mPresenter. builder() is the only way in, since both the constructor and the
 * Builder are private.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.UserInfoView;
import com.velmerio.vpn.mvp.model.VpnLoginModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnLoginPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnLoginActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnLoginActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnLoginComponent implements VpnLoginComponent {
    private final AppComponent appComponent;
    private final UserInfoView view;

    private DaggerVpnLoginComponent(AppComponent appComponent, UserInfoView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnLoginComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnLoginActivity activity) {
        AppComponent c = appComponent;
        // Each inject makes a new presenter over a new model factory, so calling it again swaps
        // mPresenter.
        VpnLoginModelFactory model = VpnLoginModelFactory.create(c::repositoryManager, c::gson, c::application);
        activity.mPresenter = VpnLoginPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnLoginComponent.Builder {
        private AppComponent appComponent;
        private UserInfoView view;

        @Override
        public VpnLoginComponent.Builder view(UserInfoView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnLoginComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnLoginComponent build() {
            // Captures whatever was set, even null; a missing appComponent surfaces as
            // NullPointerException in inject, while a missing view only makes the view supplier
            // return null.
            return new DaggerVpnLoginComponent(appComponent, view);
        }
    }
}
