/*
 * Links the binding activity's fields to views in its layout and attaches click listeners to the
 * send-code, skip and confirm views. The constructor fills the target's fields and keeps its own
 * references to the three clickable views. unbind later uses those references to detach the
 * listeners. unbind works once; after it target is null and a second call throws.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.widget.LoadingView;

public class VpnAccountBindingActivity_ViewBinding implements Unbinder {
    private VpnAccountBindingActivity target;

    private View sendcodeView;
    private View skipView;
    private View confirmView;

    @UiThread
    public VpnAccountBindingActivity_ViewBinding(final VpnAccountBindingActivity target, View source) {
        this.target = target;

        View view;
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        // A clickable view is looked up once, cast for the field, and kept in sendcodeView so
        // unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.bt_sendcode, "field 'mBtSendcode' and method 'onViewClicked'");
        target.mBtSendcode = Utils.castView(view, R.id.bt_sendcode, "field 'mBtSendcode'", Button.class);
        sendcodeView = view;
        // The listener receives both this binding and the target activity.
        view.setOnClickListener(new VpnAccountBindingClickListener(this, target));
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
        target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new VpnAccountBindingSecondaryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new VpnAccountBindingTertiaryClickListener(this, target));
        target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VpnAccountBindingActivity target = this.target;
        // Guards against a second unbind, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's hold on the views.
        target.mEtEmail = null;
        target.mBtSendcode = null;
        target.mEtCode = null;
        target.mEtPsw = null;
        target.mTvSkip = null;
        target.mBtConfirm = null;
        target.mCbEye = null;
        target.mLoadingView = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the listener objects.
        sendcodeView.setOnClickListener(null);
        sendcodeView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
