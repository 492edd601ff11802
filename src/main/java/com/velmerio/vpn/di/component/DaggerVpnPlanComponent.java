/*
 * Keeps a HomeView and the app component for VpnPlanActivity; inject creates the model factory and
 * presenter from the component's providers and stores the presenter. Set view and appComponent on
 * the builder, build, then inject.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.mvp.model.VpnPlanModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnPlanPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnPlanActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnPlanActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnPlanComponent implements VpnPlanComponent {
    private final AppComponent appComponent;
    private final HomeView view;

    private DaggerVpnPlanComponent(AppComponent appComponent, HomeView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnPlanComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnPlanActivity activity) {
        AppComponent c = appComponent;
        VpnPlanModelFactory model = VpnPlanModelFactory.create(c::repositoryManager, c::gson, c::application);
        // A new presenter per call; the view supplier always yields the HomeView captured when
        // build ran.
        activity.mPresenter = VpnPlanPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnPlanComponent.Builder {
        private AppComponent appComponent;
        private HomeView view;

        @Override
        public VpnPlanComponent.Builder view(HomeView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnPlanComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnPlanComponent build() {
            // No checks: a null appComponent throws NullPointerException in inject when its method
            // references are bound.
            return new DaggerVpnPlanComponent(appComponent, view);
        }
    }
}
