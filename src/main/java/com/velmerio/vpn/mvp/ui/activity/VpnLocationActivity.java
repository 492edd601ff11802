/*
 * Shows a list of VPN server locations. initData asks the injected presenter to load the list, and
 * the presenter delivers entries through showProducts, which installs a new layout manager and
 * ProductAdapter each time. ca hides the loading view, da falls back to ProductListView's default,
 * and the close icon finishes the screen. Item taps go to a ProductItemClickListener holding this
 * activity.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velmerio.vpn.R;
import com.velmerio.vpn.di.component.DaggerVpnLocationComponent;
import com.velmerio.vpn.di.component.VpnLocationComponent;
import com.velmerio.vpn.mvp.presenter.VpnLocationPresenter;
import com.velmerio.vpn.contract.ProductListView;
import com.velmerio.vpn.ui.list.adapter.ProductAdapter;
import com.velmerio.vpn.widget.LoadingView;

import java.util.List;

public class VpnLocationActivity extends com.jess.arms.base.BaseActivity<VpnLocationPresenter> implements ProductListView {
    @BindView(R.id.mainVpnSettings_iv_close)
    ImageView mMainVpnSettingsIvClose;
    @BindView(R.id.rv_addresslist)
    RecyclerView mRvAddresslist;
    @BindView(R.id.location_loading_view)
    LoadingView mLoadingView;

    /**
     * Builds the Dagger component from the app component and this view, then injects; initData
     * needs mPresenter set by this call.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        VpnLocationComponent.Builder builder = DaggerVpnLocationComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        VpnLocationComponent build = builder.build();
        build.inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading starts as soon as the screen initialises; the rows arrive later through
        // showProducts.
        mPresenter.loadServerList();
    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vpn_location;
    }

    @Override
    public void ca() {
        // Hides the loading view placed in this layout.
        mLoadingView.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ProductListView.super.launchActivity(intent);
    }

    @Override
    public void da() {
        // Leaves the behaviour to ProductListView's default body rather than using mLoadingView.
        ProductListView.super.da();
    }

    @Override
    public void showProducts(List<MultiItemEntity> baseEntities) {

        // Every delivery installs a new layout manager and adapter, so a later call replaces the
        // list instead of appending to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);


        com.jess.arms.utils.ArmsUtils.configRecyclerView(mRvAddresslist, layoutManager);

        // ProductAdapter is held through its library base type.
        com.chad.library.a.a.g<MultiItemEntity, com.chad.library.a.a.h> adapter = new ProductAdapter(baseEntities);
        mRvAddresslist.setAdapter(adapter);
        adapter.a();
        // The item click listener receives this activity.
        adapter.a(new ProductItemClickListener(VpnLocationActivity.this));
    }


    @OnClick(R.id.mainVpnSettings_iv_close)
    public void onClick() {
        killMyself();
    }
}
