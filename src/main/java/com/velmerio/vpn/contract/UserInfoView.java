/*
 * View contract with a single call that reports whether a subscription is active.
 */
package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IView;

public interface UserInfoView extends IView {
    void setSubscribed(boolean subscribed);
}
