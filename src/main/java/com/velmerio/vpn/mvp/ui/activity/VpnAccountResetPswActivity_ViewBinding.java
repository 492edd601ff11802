/*
 * Links the reset-password activity's fields to views in its layout and attaches click listeners
 * to the back, send-code and submit views. References to those three views are kept here so unbind
 * can detach their listeners before clearing the target's fields. unbind may run only once;
 * afterwards target is null and a second call throws.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.widget.SubmitButton;

public class VpnAccountResetPswActivity_ViewBinding implements Unbinder {
    private VpnAccountResetPswActivity target;

    private View backView;
    private View sendcodeView;
    private View submitView;

    @UiThread
    public VpnAccountResetPswActivity_ViewBinding(final VpnAccountResetPswActivity target, View source) {
        // Each required lookup fails at bind time if the id is missing or the view has a different
        // type; the quoted field text goes into that error.
        this.target = target;

        View view;
        // Back, send-code and submit are each looked up once, cast for the activity field, and
        // stored locally so their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ResetPswClickListener(this, target));
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.reset_psw_et_email, "field 'mEtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reset_psw_bt_sendcode, "field 'mBtSendcode' and method 'onViewClicked'");
        target.mBtSendcode = Utils.castView(view, R.id.reset_psw_bt_sendcode, "field 'mBtSendcode'", Button.class);
        sendcodeView = view;
        view.setOnClickListener(new ResetPswClickListener2(this, target));
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.reset_psw_et_code, "field 'mEtCode'", EditText.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.reset_psw_et_psw, "field 'mEtPsw'", EditText.class);
        // The eye checkbox gets no listener here; the activity sets its own in initData.
        target.mCbEye = Utils.findRequiredViewAsType(source, R.id.reset_psw_cb_eye, "field 'mCbEye'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", SubmitButton.class);
        submitView = view;
        view.setOnClickListener(new ResetPswClickListener3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VpnAccountResetPswActivity target = this.target;
        // Rejects a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEtEmail = null;
        target.mBtSendcode = null;
        target.mEtCode = null;
        target.mEtPsw = null;
        target.mCbEye = null;
        target.mBtSubmit = null;

        // Listeners come off before the view references are dropped.
        backView.setOnClickListener(null);
        backView = null;
        sendcodeView.setOnClickListener(null);
        sendcodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
