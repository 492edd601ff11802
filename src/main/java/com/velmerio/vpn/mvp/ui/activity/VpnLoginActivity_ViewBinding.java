/*
 * Connects a VpnLoginActivity to its six views. The back, login and forgot-password views are
 * looked up with findRequiredView, cast into their fields, kept in fields of their own and each
 * given a separate listener class; the email, password and eye views are only cast into fields.
 * unbind clears every activity field, removes the three listeners and throws if called a second
 * time.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.widget.SubmitButton;

public class VpnLoginActivity_ViewBinding implements Unbinder {
  private VpnLoginActivity target;

  private View backView;

  private View loginView;

  private View forgetView;

  @UiThread
  public VpnLoginActivity_ViewBinding(final VpnLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296913, "field 'mVpnIvBack' and method 'onViewClicked'");
    // castView checks the view found above against the field's type, so a layout whose view has
    // another type fails here.
    target.mVpnIvBack = Utils.castView(view, 2131296913, "field 'mVpnIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new LoginClickListener(this,target));
    target.mVpnEtEmail = Utils.findRequiredViewAsType(source, 2131296907, "field 'mVpnEtEmail'", EditText.class);
    target.mVpnEtPsw = Utils.findRequiredViewAsType(source, 2131296908, "field 'mVpnEtPsw'", EditText.class);
    target.mCbEye = Utils.findRequiredViewAsType(source, 2131296912, "field 'mCbEye'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131296901, "field 'mVpnBtLogin' and method 'onViewClicked'");
    target.mVpnBtLogin = Utils.castView(view, 2131296901, "field 'mVpnBtLogin'", SubmitButton.class);
    loginView = view;
    view.setOnClickListener(new LoginClickListener2(this,target));
    view = Utils.findRequiredView(source, 2131296937, "field 'mVpnTvForget' and method 'onViewClicked'");
    target.mVpnTvForget = Utils.castView(view, 2131296937, "field 'mVpnTvForget'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new LoginClickListener3(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnLoginActivity target = this.target;
    // The null target marks an already unbound instance, so a second call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpnIvBack = null;
    target.mVpnEtEmail = null;
    target.mVpnEtPsw = null;
    target.mCbEye = null;
    target.mVpnBtLogin = null;
    target.mVpnTvForget = null;

    // Each saved view loses its listener, so a click after unbind no longer reaches the cleared
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
