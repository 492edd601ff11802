/*
 * Shows the account screen. After Dagger injects the presenter, initData hands it the launching
 * intent, and the presenter reports back through the PasswordView calls, which write into three
 * labels, show snackbar messages and toggle a loading view. The back control finishes the
 * activity, and the restore button starts a purchase restore in the presenter.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.di.component.DaggerVpnAccountComponent;
import com.velmerio.vpn.di.component.VpnAccountComponent;
import com.velmerio.vpn.mvp.presenter.VpnAccountPresenter;
import com.velmerio.vpn.widget.LoadingView;

public class VpnAccountActivity extends com.jess.arms.base.BaseActivity<VpnAccountPresenter> implements PasswordView {


    @BindView(R.id.appbar_ll_back)
    LinearLayout mAppbarLlBack;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_renews)
    TextView mTvRenews;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.vpn_settings_restore_purchase)
    Button mVpnSettingsRestorePurchase;
    @BindView(R.id.vpn_settings_protocol_iv_arrow)
    ImageView mVpnSettingsProtocolIvArrow;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Building the component with this activity as the view and injecting it sets mPresenter,
        // which initData depends on.
        VpnAccountComponent.Builder builder = DaggerVpnAccountComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131493063;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadUserInfo(getIntent());
    }

    @OnClick({R.id.appbar_ll_back, R.id.vpn_settings_restore_purchase})
    public void onClick(View v) {
        // Ids other than these two are ignored.
        switch (v.getId()) {
            case R.id.appbar_ll_back:
                killMyself();
                break;
            case R.id.vpn_settings_restore_purchase:
                mPresenter.restorePurchases();
                break;
        }
    }


    @Override
    public void b(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Uses the interface's default behaviour unchanged.
        PasswordView.super.launchActivity(intent);
    }

    /**
     * da and ca map straight to showing and hiding the loading view, and no count of calls is kept
     * here.
     */
    @Override
    public void da() {
        mLoadingView.showLoading();
    }

    @Override
    public void ca() {
        mLoadingView.hideLoading();
    }

    /**
     * showPassword, showUsername and showNotice each copy their argument unchanged into the
     * renewal, status and id labels respectively.
     */
    @Override
    public void showPassword(String renews) {
        mTvRenews.setText(renews);
    }

    @Override
    public void showUsername(String status) {
        mTvStatus.setText(status);
    }

    @Override
    public void showNotice(String notice) {
        mTvId.setText(notice);
    }
}
