/*
 * Connects VpnAccountActivity's fields to views found under the given root and attaches click
 * listeners to the back and restore controls. unbind later clears every field and both listeners,
 * and it may run only once.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.widget.LoadingView;

public class VpnAccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private VpnAccountActivity target;

    /**
     * Kept only so unbind can detach the listeners from the same two views.
     */
    private View backView;
    private View restorePurchaseView;

    @UiThread
    public VpnAccountActivity_ViewBinding(final VpnAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout and uses this description
        // in its message; castView likewise throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.appbar_ll_back, "field 'mAppbarLlBack' and method 'onClick'");
        target.mAppbarLlBack = Utils.castView(view, R.id.appbar_ll_back, "field 'mAppbarLlBack'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new VpnAccountClickListener(this, target));
        // The typed lookups combine finding and casting, and they fail the same way.
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvRenews = Utils.findRequiredViewAsType(source, R.id.tv_renews, "field 'mTvRenews'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vpn_settings_restore_purchase, "field 'mVpnSettingsRestorePurchase' and method 'onClick'");
        target.mVpnSettingsRestorePurchase = Utils.castView(view, R.id.vpn_settings_restore_purchase, "field 'mVpnSettingsRestorePurchase'", Button.class);
        restorePurchaseView = view;
        view.setOnClickListener(new VpnAccountSecondaryClickListener(this, target));
        target.mVpnSettingsProtocolIvArrow = Utils.findRequiredViewAsType(source, R.id.vpn_settings_protocol_iv_arrow, "field 'mVpnSettingsProtocolIvArrow'", ImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VpnAccountActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppbarLlBack = null;
        target.mTvStatus = null;
        target.mTvRenews = null;
        target.mTvId = null;
        target.mVpnSettingsRestorePurchase = null;
        target.mVpnSettingsProtocolIvArrow = null;
        target.mLoadingView = null;

        // Clearing the listeners stops the views from keeping references to the binding and,
        // through it, to the activity.
        backView.setOnClickListener(null);
        backView = null;
        restorePurchaseView.setOnClickListener(null);
        restorePurchaseView = null;
    }
}
