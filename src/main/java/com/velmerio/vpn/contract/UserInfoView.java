package com.velmerio.vpn.contract;

import com.jess.arms.mvp.d_2;

/**
 * Takes a primitive flag, so null can never reach it.
 */
public interface UserInfoView extends d_2 {
    void setSubscribed(boolean subscribed);
}
