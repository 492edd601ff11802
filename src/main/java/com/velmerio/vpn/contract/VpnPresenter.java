package com.velmerio.vpn.contract;

import com.jess.arms.mvp.b_2;

/**
 * Adds no members to b_2 and exists only as a named type.
 */
public interface VpnPresenter extends b_2 {
}
