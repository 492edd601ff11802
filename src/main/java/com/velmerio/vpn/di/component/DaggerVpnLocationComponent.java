/*
 * Binds a ProductListView and the app component for VpnLocationActivity. Usage runs builder(),
 * then view and appComponent, then build, then inject; inject is the only place the app
 * component's providers are touched.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.mvp.model.VpnLocationModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnLocationPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnLocationActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnLocationActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnLocationComponent implements VpnLocationComponent {
    private final AppComponent appComponent;
    private final ProductListView view;

    private DaggerVpnLocationComponent(AppComponent appComponent, ProductListView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnLocationComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnLocationActivity activity) {
        AppComponent c = appComponent;
        VpnLocationModelFactory model = VpnLocationModelFactory.create(c::repositoryManager, c::gson, c::application);
        // The view lambda and model::get are suppliers, so whatever the presenter factory asks for
        // comes from this component's captured view and from the freshly made model factory.
        activity.mPresenter = VpnLocationPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnLocationComponent.Builder {
        private AppComponent appComponent;
        private ProductListView view;

        @Override
        public VpnLocationComponent.Builder view(ProductListView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnLocationComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnLocationComponent build() {
            // No value is checked; a null appComponent throws NullPointerException in inject, at
            // the first method reference bound on it.
            return new DaggerVpnLocationComponent(appComponent, view);
        }
    }
}
