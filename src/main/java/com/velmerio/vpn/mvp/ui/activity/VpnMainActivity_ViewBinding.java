/*
 * Binds the main screen's layout to a VpnMainActivity. The constructor looks up each required view
 * in the source tree, stores it in the matching activity field, and attaches a click listener to
 * fourteen of them. unbind reverses this: it clears all twenty-two activity fields and detaches
 * every listener, so the views stop referring to the activity. The binding holds the activity only
 * until unbind runs, and a second unbind call throws.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmerio.vpn.R;
import com.velmerio.vpn.widget.SettingItemLayout;
import com.velmerio.vpn.widget.SubmitButton;

public class VpnMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and tests it on entry, which is how a repeat call
   * is detected.
   */
  private VpnMainActivity target;

  /**
   * Each of these fourteen private fields keeps a clickable view only so that unbind can remove
   * the listener set on it. Nothing else in this class reads them.
   */
  private View menuView;

  private View switchView;

  private View vpnServerView;

  private View planView;

  private View settingsCloseView;

  private View settingView;

  private View accountView;

  private View helpView;

  private View shareView;

  private View otherAddressView;

  private View vpnTypeView;

  private View signInView;

  private View signOutView;

  private View createAccountView;

  /**
   * Lookups run top to bottom and stop at the first failure. If an id is missing from source, or
   * its view is not of the requested class, the ButterKnife utility throws IllegalStateException
   * carrying the quoted description. Fields assigned before that point stay set.
   */
  @UiThread
  public VpnMainActivity_ViewBinding(VpnMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns an untyped View, so the same reference can be cast into the
    // activity field and also kept for unbind. The description string is used only in the error
    // message.
    view = Utils.findRequiredView(source, R.id.main_iv_menu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.main_iv_menu, "field 'mIvMenu'", LinearLayout.class);
    menuView = view;
    // The debouncing listener drops a further click until its re-enable has been posted to the
    // main thread. It holds the constructor's target parameter rather than this.target, so it
    // would keep calling the activity unless unbind removes it.
    view.setOnClickListener(new MainActivityClickListener1(this, target));
    // The switch is a CheckBox but gets a click listener, not a checked-change listener.
    // CompoundButton toggles its state before it dispatches the click, so the handler sees the new
    // checked value.
    view = Utils.findRequiredView(source, R.id.main_cb_switch, "field 'mCbSwitch' and method 'onClick'");
    target.mCbSwitch = Utils.castView(view, R.id.main_cb_switch, "field 'mCbSwitch'", CheckBox.class);
    switchView = view;
    view.setOnClickListener(new MainActivityClickListener2(this, target));
    // Views that only display state are fetched typed in one step and are not kept by the binding.
    // unbind only nulls their activity fields.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.main_tv_state, "field 'mTvState'", TextView.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.main_iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvServer = Utils.findRequiredViewAsType(source, R.id.main_tv_server, "field 'mTvServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_rl_vpnserver, "field 'mRlVpnserver' and method 'onClick'");
    target.mRlVpnserver = Utils.castView(view, R.id.main_rl_vpnserver, "field 'mRlVpnserver'", RelativeLayout.class);
    vpnServerView = view;
    view.setOnClickListener(new MainActivityClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.main_bt_plan, "field 'mBtPlan' and method 'onClick'");
    target.mBtPlan = Utils.castView(view, R.id.main_bt_plan, "field 'mBtPlan'", Button.class);
    planView = view;
    view.setOnClickListener(new MainActivityClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.settings_iv_close, "field 'mSettingsIvClose' and method 'onClick'");
    target.mSettingsIvClose = Utils.castView(view, R.id.settings_iv_close, "field 'mSettingsIvClose'", ImageView.class);
    settingsCloseView = view;
    view.setOnClickListener(new MainActivityClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.settings_rl_setting, "field 'mSettingsRlSetting' and method 'onClick'");
    target.mSettingsRlSetting = Utils.castView(view, R.id.settings_rl_setting, "field 'mSettingsRlSetting'", SettingItemLayout.class);
    settingView = view;
    view.setOnClickListener(new MainActivityClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.settings_rl_account, "field 'mSettingsRlAccount' and method 'onClick'");
    target.mSettingsRlAccount = Utils.castView(view, R.id.settings_rl_account, "field 'mSettingsRlAccount'", SettingItemLayout.class);
    accountView = view;
    view.setOnClickListener(new MainActivityClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.settings_rl_help, "field 'mSettingsRlHelp' and method 'onClick'");
    target.mSettingsRlHelp = Utils.castView(view, R.id.settings_rl_help, "field 'mSettingsRlHelp'", SettingItemLayout.class);
    helpView = view;
    view.setOnClickListener(new MainActivityClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.settings_rl_share, "field 'mSettingsRlShare' and method 'onClick'");
    target.mSettingsRlShare = Utils.castView(view, R.id.settings_rl_share, "field 'mSettingsRlShare'", SettingItemLayout.class);
    shareView = view;
    view.setOnClickListener(new MainActivityClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.settings_rl_other_address, "field 'mSettingsRlOtherAddress' and method 'onClick'");
    target.mSettingsRlOtherAddress = Utils.castView(view, R.id.settings_rl_other_address, "field 'mSettingsRlOtherAddress'", SettingItemLayout.class);
    otherAddressView = view;
    view.setOnClickListener(new MainActivityClickListener10(this, target));
    // Every lookup searches from source, so the order of these lookups does not change the result.
    // It only decides which missing view is reported first.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mIvLoding = Utils.findRequiredViewAsType(source, R.id.main_iv_loding, "field 'mIvLoding'", ImageView.class);
    target.mMainVpnSwitch = Utils.findRequiredViewAsType(source, R.id.main_vpn_switch, "field 'mMainVpnSwitch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_tv_vpn_type, "field 'mMainTvVpnType' and method 'onClick'");
    target.mMainTvVpnType = Utils.castView(view, R.id.main_tv_vpn_type, "field 'mMainTvVpnType'", TextView.class);
    vpnTypeView = view;
    view.setOnClickListener(new MainActivityClickListener11(this, target));
    target.mMainVpnSettingsIcon = Utils.findRequiredViewAsType(source, R.id.main_vpn_settings_icon, "field 'mMainVpnSettingsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vpnplan_bt_signin, "field 'mVpnplanBtSignin' and method 'onClick'");
    target.mVpnplanBtSignin = Utils.castView(view, R.id.vpnplan_bt_signin, "field 'mVpnplanBtSignin'", Button.class);
    signInView = view;
    view.setOnClickListener(new MainActivityClickListener12(this, target));
    view = Utils.findRequiredView(source, R.id.vpnplan_bt_signout, "field 'mVpnplanBtSignout' and method 'onClick'");
    // This view is cast to the app's SubmitButton class, so the layout must declare that type at
    // this id or castView throws.
    target.mVpnplanBtSignout = Utils.castView(view, R.id.vpnplan_bt_signout, "field 'mVpnplanBtSignout'", SubmitButton.class);
    signOutView = view;
    view.setOnClickListener(new MainActivityClickListener13(this, target));
    view = Utils.findRequiredView(source, R.id.main_ll_create_account, "field 'mLlCreateAccount' and method 'onClick'");
    target.mLlCreateAccount = Utils.castView(view, R.id.main_ll_create_account, "field 'mLlCreateAccount'", LinearLayout.class);
    createAccountView = view;
    // Each clickable view gets its own listener instance, and MainActivityClickListener1 through
    // 14 all receive this binding and the activity.
    view.setOnClickListener(new MainActivityClickListener14(this, target));
    target.mFlBottomView = Utils.findRequiredViewAsType(source, R.id.main_fl_bottom_view, "field 'mFlBottomView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the nulling below can
    // still reach it.
    VpnMainActivity target = this.target;
    // The binding cannot be reused: once cleared, any further unbind fails here before it touches
    // a view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected along with the layout. Any later
    // use of these fields in the activity then fails with a NullPointerException instead of acting
    // on a detached view.
    target.mIvMenu = null;
    target.mCbSwitch = null;
    target.mTvState = null;
    target.mIvFlag = null;
    target.mTvServer = null;
    target.mRlVpnserver = null;
    target.mBtPlan = null;
    target.mSettingsIvClose = null;
    target.mSettingsRlSetting = null;
    target.mSettingsRlAccount = null;
    target.mSettingsRlHelp = null;
    target.mSettingsRlShare = null;
    target.mSettingsRlOtherAddress = null;
    target.mDrawerLayout = null;
    target.mIvLoding = null;
    target.mMainVpnSwitch = null;
    target.mMainTvVpnType = null;
    target.mMainVpnSettingsIcon = null;
    target.mVpnplanBtSignin = null;
    target.mVpnplanBtSignout = null;
    target.mLlCreateAccount = null;
    target.mFlBottomView = null;

    // Removing each listener breaks the view-to-activity reference held by the listener.
    // Every field here was set in the constructor, so none is null on the first call.
    menuView.setOnClickListener(null);
    menuView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    vpnServerView.setOnClickListener(null);
    vpnServerView = null;
    planView.setOnClickListener(null);
    planView = null;
    settingsCloseView.setOnClickListener(null);
    settingsCloseView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    otherAddressView.setOnClickListener(null);
    otherAddressView = null;
    vpnTypeView.setOnClickListener(null);
    vpnTypeView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
