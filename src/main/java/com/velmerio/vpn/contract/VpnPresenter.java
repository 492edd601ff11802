package com.velmerio.vpn.contract;

import com.jess.arms.mvp.IPresenter;

/**
 * Adds no members to IPresenter and exists only as a named type.
 */
public interface VpnPresenter extends IPresenter {
}
