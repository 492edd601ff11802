/*
 * Binds the plan screen's layout to a VpnPlanActivity. The constructor finds eleven required
 * views, assigns them to the activity's fields, and attaches click listeners to the close icon and
 * the subscribe button. A missing id or a wrong view class makes the ButterKnife lookup throw
 * IllegalStateException. unbind clears all eleven fields and both listeners, and it can run only
 * once.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.widget.LoadingView;

public class VpnPlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check at the start of unbind relies on this to reject a second call.
   */
  private VpnPlanActivity target;

  private View menuCloseView;

  private View subscribeView;

  @UiThread
  public VpnPlanActivity_ViewBinding(VpnPlanActivity target, View source) {
    this.target = target;

    View view;
    // Stored in menuCloseView so unbind can detach its listener. The listener holds the
    // constructor's target parameter.
    view = Utils.findRequiredView(source, R.id.settings_iv_close, "field 'ivMenuClose' and method 'onClick'");
    target.ivMenuClose = Utils.castView(view, R.id.settings_iv_close, "field 'ivMenuClose'", ImageView.class);
    menuCloseView = view;
    view.setOnClickListener(new PlanClickListener1(this, target));
    // Views without a listener are looked up typed and are not kept by the binding.
    target.rvVpnPlan = Utils.findRequiredViewAsType(source, R.id.rv_vpn_plan, "field 'rvVpnPlan'", RecyclerView.class);
    target.rvVpnPlanIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_vpn_plan_introduce, "field 'rvVpnPlanIntroduce'", RecyclerView.class);
    target.rvVpnExplain = Utils.findRequiredViewAsType(source, R.id.rv_vpn_explain, "field 'rvVpnExplain'", RecyclerView.class);
    target.mllVpnSubContainer = Utils.findRequiredViewAsType(source, R.id.mll_vpn_sub_container, "field 'mllVpnSubContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_vpn_subscribe, "field 'mBtVpnSubscribe' and method 'onClick'");
    target.mBtVpnSubscribe = Utils.castView(view, R.id.bt_vpn_subscribe, "field 'mBtVpnSubscribe'", Button.class);
    subscribeView = view;
    view.setOnClickListener(new PlanClickListener2(this, target));
    target.mBtVpnSubBilled = Utils.findRequiredViewAsType(source, R.id.bt_vpn_sub_billed, "field 'mBtVpnSubBilled'", TextView.class);
    target.mBtVpnSubHint = Utils.findRequiredViewAsType(source, R.id.bt_vpn_sub_hint, "field 'mBtVpnSubHint'", TextView.class);
    target.mVpnplanTvFreeday = Utils.findRequiredViewAsType(source, R.id.vpnplan_tv_freeday, "field 'mVpnplanTvFreeday'", TextView.class);
    target.mMainVpnSettingsIcon = Utils.findRequiredViewAsType(source, R.id.main_vpn_settings_icon, "field 'mMainVpnSettingsIcon'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be nulled after this.target is cleared. A second
    // call finds null and throws.
    VpnPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected. Any later use of them in the activity fails
    // with a NullPointerException.
    target.ivMenuClose = null;
    target.rvVpnPlan = null;
    target.rvVpnPlanIntroduce = null;
    target.rvVpnExplain = null;
    target.mllVpnSubContainer = null;
    target.mBtVpnSubscribe = null;
    target.mBtVpnSubBilled = null;
    target.mBtVpnSubHint = null;
    target.mVpnplanTvFreeday = null;
    target.mMainVpnSettingsIcon = null;
    target.mLoadingView = null;

    // Detaching both listeners drops the views' references to the activity held through the
    // listeners.
    menuCloseView.setOnClickListener(null);
    menuCloseView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
