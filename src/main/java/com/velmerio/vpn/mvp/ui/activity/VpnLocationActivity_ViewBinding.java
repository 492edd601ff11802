/*
 * Connects a VpnLocationActivity to its views. The constructor looks up three required views in
 * the source view, casts them into the activity's fields and gives the close view a
 * LocationClickListener; unbind later undoes all of it. Utils.findRequiredView throws at bind time
 * if an id is absent, so a layout change fails at once rather than as a later null.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.widget.LoadingView;

public class VpnLocationActivity_ViewBinding implements Unbinder {
  private VpnLocationActivity target;

  private View closeView;

  @UiThread
  public VpnLocationActivity_ViewBinding(final VpnLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296614, "field 'mMainVpnSettingsIvClose' and method 'onClick'");
    target.mMainVpnSettingsIvClose = Utils.castView(view, 2131296614, "field 'mMainVpnSettingsIvClose'", ImageView.class);
    // Kept so unbind can remove the listener after the activity's field has been nulled.
    closeView = view;
    view.setOnClickListener(new LocationClickListener(this,target));
    target.mRvAddresslist = Utils.findRequiredViewAsType(source, 2131296939, "field 'mRvAddresslist'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, 2131296591, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VpnLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainVpnSettingsIvClose = null;
    target.mRvAddresslist = null;
    target.mLoadingView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
