/*
 * Runs the subscription plan screen as the view side of a presenter. setupActivityComponent
 * injects mPresenter, and initData then has the presenter read user data from the launching
 * intent, refresh purchase state and set up billing. The HomeView methods below fill three lists
 * (plans, introductions, explanations) and the texts around the subscribe button. The close icon
 * finishes the screen, and the subscribe button starts the presenter's purchase flow.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.di.component.DaggerVpnPlanComponent;
import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.feature.view.adapter.PlanExplainAdapter;
import com.velmerio.vpn.feature.view.adapter.PlanIntroduceAdapter;
import com.velmerio.vpn.feature.view.adapter.ProductAdapter;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.presenter.VpnPlanPresenter;
import com.velmerio.vpn.widget.LoadingView;

import java.util.Arrays;
import java.util.List;

/**
 * vip套餐界面
 */
public class VpnPlanActivity extends com.jess.arms.base.BaseActivity<VpnPlanPresenter> implements HomeView {
    /**
     * Created only in setSelectedTab and null until then. showPackages and dismissDialog both use
     * it, so setSelectedTab has to run before either of them.
     */
    ProductAdapter adapter;
    @BindView(R.id.settings_iv_close)
    ImageView ivMenuClose;
    @BindView(R.id.rv_vpn_explain)
    RecyclerView rvVpnExplain;
    @BindView(R.id.main_vpn_settings_icon)
    ImageView mMainVpnSettingsIcon;
    @BindView(R.id.mll_vpn_sub_container)
    LinearLayout mllVpnSubContainer;
    @BindView(R.id.bt_vpn_subscribe)
    Button mBtVpnSubscribe;
    @BindView(R.id.bt_vpn_sub_billed)
    TextView mBtVpnSubBilled;
    @BindView(R.id.bt_vpn_sub_hint)
    TextView mBtVpnSubHint;
    @BindView(R.id.vpnplan_tv_freeday)
    TextView mVpnplanTvFreeday;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.rv_vpn_plan)
    RecyclerView rvVpnPlan;
    @BindView(R.id.rv_vpn_plan_introduce)
    RecyclerView rvVpnPlanIntroduce;

    /**
     * Builds the Dagger component from the app component with this activity as the view, then
     * injects the presenter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerVpnPlanComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Three presenter calls run in this fixed order each time the screen initialises. All of them
     * rely on mPresenter having been injected by setupActivityComponent.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadUserData(getIntent());
        mPresenter.refreshPurchaseState();
        mPresenter.initBilling();
    }

    /**
     * true shows the subscribe container and false hides it. A null Boolean throws when it is
     * unboxed.
     */
    @Override
    public void setRefreshing(Boolean pullToRefresh) {
        mllVpnSubContainer.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_plan;
    }

    @Override
    public void ca() {
        mLoadingView.hideLoading();
    }

    /**
     * Each call replaces the plan adapter with a new one built for index. Packages shown earlier
     * disappear until showPackages runs again. The call also hides the subscribe container.
     */
    @Override
    public void setSelectedTab(int index) {
        mllVpnSubContainer.setVisibility(View.GONE);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvVpnPlan.setLayoutManager(mLinearLayoutManager);
        adapter = new ProductAdapter(R.layout.item_vip_plan, index);
        rvVpnPlan.setAdapter(adapter);
        rvVpnPlan.setNestedScrollingEnabled(false);
        adapter.a(new VpnPlanItemClickListener(this));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * The local adapter shadows the field, so this method never touches the plan adapter. A new
     * adapter and layout manager are created on every call.
     */
    @Override
    public void showProductList(List<String> productList) {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvVpnPlanIntroduce.setLayoutManager(mLinearLayoutManager);
        PlanIntroduceAdapter adapter = new PlanIntroduceAdapter(R.layout.item_vip_plan_introduce, productList);
        rvVpnPlanIntroduce.setAdapter(adapter);
        rvVpnPlanIntroduce.setNestedScrollingEnabled(false);
    }

    @Override
    public void showPackages(List<UserInfoBean.DataBean.ProductsBean> productsBeanList) {
        adapter.a(productsBeanList);
    }

    /**
     * Shows or hides mVpnplanTvFreeday. A null Boolean throws on unboxing.
     */
    @Override
    public void setProgressVisible(Boolean isVisible) {
        mVpnplanTvFreeday.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the plan adapter field and passes the plan list's parent cast to ViewGroup. The cast
     * fails if that parent is not a ViewGroup.
     */
    @Override
    public void dismissDialog() {
        adapter.b(R.layout.empty_view, (ViewGroup) rvVpnPlan.getParent());
    }

    @Override
    public void showNotice(String data) {
        mBtVpnSubscribe.setText(data);
    }

    /**
     * Builds the explanation list from the vip_plan_name_array string resource and makes it
     * visible. hideLoading only hides it, so the list is rebuilt on every call.
     */
    @Override
    public void showLoading() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvVpnExplain.setLayoutManager(mLinearLayoutManager);
        List<String> modles = Arrays.asList(VpnPlanActivity.this.getResources().getStringArray(R.array.vip_plan_name_array));
        PlanExplainAdapter adapter = new PlanExplainAdapter(R.layout.item_vip_plan_explain, modles);
        rvVpnExplain.setAdapter(adapter);
        rvVpnExplain.setNestedScrollingEnabled(false);
        rvVpnExplain.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rvVpnExplain.setVisibility(View.GONE);
    }

    /**
     * Dispatches on view id. Ids other than these two fall through and are ignored.
     */
    @OnClick({R.id.settings_iv_close, R.id.bt_vpn_subscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_iv_close:
                killMyself();
                break;
            case R.id.bt_vpn_subscribe:
                mPresenter.launchPurchaseFlow();
                break;
        }
    }

    /**
     * Rejects a null message before showing it as a snackbar. showMessage routes through here.
     */
    @Override
    public void b(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showMessage(String message) {
        b(message);
    }

    @Override
    public void showUsername(String username) {
        mBtVpnSubBilled.setText(username);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Writes into the same view that setProgressVisible shows or hides, so the text is seen only
     * while that view is visible.
     */
    @Override
    public void showEmail(String email) {
        mVpnplanTvFreeday.setText(email);
    }

    @Override
    public void showVpnType(String vpnType) {
        mBtVpnSubHint.setText(vpnType);
    }
}
