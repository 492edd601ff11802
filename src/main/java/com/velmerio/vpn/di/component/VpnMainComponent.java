/*
 * Declares a single injection method for VpnMainActivity and has no builder.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;

public interface VpnMainComponent {
    void inject(VpnMainActivity activity);
}
