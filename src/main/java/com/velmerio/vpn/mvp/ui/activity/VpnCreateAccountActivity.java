/*
 * Shows an account-creation intro: a list of text items read from a string array resource, a back
 * icon, and a create button shown only when not logged in. setupActivityComponent is empty, so no
 * presenter is injected and the screen uses none. Tapping create opens the account-binding screen
 * and finishes this one.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.ui.list.adapter.IntroAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Create Account
 */
public class VpnCreateAccountActivity extends com.jess.arms.base.BaseActivity {
    @BindView(R.id.vpn_create_account_iv_back)
    ImageView mVpnCreateAccountIvBack;
    @BindView(R.id.vpn_create_account_rv_introduce)
    RecyclerView mVpnCreateAccountRvIntroduce;
    @BindView(R.id.vpn_create_account_bt_create)
    Button mVpnCreateAccountBtCreate;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    /**
     * The list is filled first, then the create button is shown or hidden from the stored login
     * status.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化介绍列表
        initIntroList(loadIntroItems());

        // 更新创建按钮的可见性
        updateCreateButtonVisibility();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vpn_create_account;
    }

    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Initialize the introduction list
     */
    public void initIntroList(List<String> stringList) {
        // Each call builds a new layout manager and adapter, so the list always matches the
        // strings passed in.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVpnCreateAccountRvIntroduce.setLayoutManager(layoutManager);

        IntroAdapter introAdapter = new IntroAdapter(R.layout.vpn_create_account_introdu_rv_item, stringList);
        mVpnCreateAccountRvIntroduce.setAdapter(introAdapter);
        // Nested scrolling is turned off for this list.
        mVpnCreateAccountRvIntroduce.setNestedScrollingEnabled(false);
    }



    @OnClick({R.id.vpn_create_account_iv_back, R.id.vpn_create_account_bt_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vpn_create_account_iv_back:
                closeActivity();
                break;
            case R.id.vpn_create_account_bt_create:
                // The binding screen is started before this one finishes, so going back from it
                // does not return here.
                launchActivity(new Intent(VpnCreateAccountActivity.this, VpnAccountBindingActivity.class));
                closeActivity();
                break;
        }
    }

    /**
     * 加载介绍讲解
     */
    public List<String> loadIntroItems() {
        List<String> listItem = new ArrayList<>();
        String[] mStringItems = com.jess.arms.utils.ArmsUtils.getResources(this).getStringArray(R.array.vpn_create_account_intro_items);
        // A null array is skipped; an empty one gives an empty list and the intro shows no rows.
        if (mStringItems != null) {
            // Entries are copied in resource order, so the array's order is the display order.
            for (int i = 0; i < mStringItems.length; i++) {
                listItem.add(mStringItems[i]);
            }
        }
        return listItem;
    }

    private void updateCreateButtonVisibility() {
        Boolean isLoggedIn = AppPreferences.getLoginStatus(VpnCreateAccountActivity.this);

        // 已登录则隐藏按钮，否则显示按钮
        mVpnCreateAccountBtCreate.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    }
}
