/*
 * View contract whose methods a presenter calls to show loading state, messages, notices,
 * username, email and VPN type. It also covers product names, the package list and the selected
 * tab, and it sets the refresh and progress flags. getActivity hands the presenter the hosting
 * Activity.
 */
package com.velmerio.vpn.contract;

import android.app.Activity;

import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeView extends IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showUsername(String username);

    Activity getActivity();

    void showEmail(String email);

    void setRefreshing(Boolean state);

    void showProductList(List<String> names);

    void setSelectedTab(int pos);

    void showPackages(List<UserInfoBean.DataBean.ProductsBean> products);

    void setProgressVisible(Boolean state);

    void dismissDialog();

    void showNotice(String content);

    void showVpnType(String vpnType);
}
