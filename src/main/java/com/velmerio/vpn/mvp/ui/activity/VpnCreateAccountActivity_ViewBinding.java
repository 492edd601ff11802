/*
 * Links the create-account activity's back icon, intro list and create button to its fields, and
 * attaches click listeners to the two clickable views. It keeps its own references to those two
 * views so unbind can detach their listeners. unbind may run only once; after it target is null
 * and a second call throws.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;

public class VpnCreateAccountActivity_ViewBinding implements Unbinder {
    private VpnCreateAccountActivity target;

    private View backView;
    private View createView;

    @UiThread
    public VpnCreateAccountActivity_ViewBinding(final VpnCreateAccountActivity target, View source) {
        // The target is kept so unbind can clear the same activity's fields.
        this.target = target;

        View view;
        // A missing id or wrong view type fails right here, with the quoted field text in the
        // error.
        view = Utils.findRequiredView(source, R.id.vpn_create_account_iv_back, "field 'mVpnCreateAccountIvBack' and method 'onViewClicked'");
        target.mVpnCreateAccountIvBack = Utils.castView(view, R.id.vpn_create_account_iv_back, "field 'mVpnCreateAccountIvBack'", ImageView.class);
        // Stored so unbind can later remove this view's listener.
        backView = view;
        view.setOnClickListener(new CreateAccountClickListener(this, target));
        // The RecyclerView is bound without a listener; the activity configures it in
        // initIntroList.
        target.mVpnCreateAccountRvIntroduce = Utils.findRequiredViewAsType(source, R.id.vpn_create_account_rv_introduce, "field 'mVpnCreateAccountRvIntroduce'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.vpn_create_account_bt_create, "field 'mVpnCreateAccountBtCreate' and method 'onViewClicked'");
        target.mVpnCreateAccountBtCreate = Utils.castView(view, R.id.vpn_create_account_bt_create, "field 'mVpnCreateAccountBtCreate'", Button.class);
        createView = view;
        view.setOnClickListener(new CreateAccountClickListener2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VpnCreateAccountActivity target = this.target;
        // Rejects a repeat unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpnCreateAccountIvBack = null;
        target.mVpnCreateAccountRvIntroduce = null;
        target.mVpnCreateAccountBtCreate = null;

        // Listeners are detached before the references are cleared.
        backView.setOnClickListener(null);
        backView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
