/*
 * Runs the main VPN screen and switches between two VPN engines according to the saved VPN type.
 * The presenter calls back through VpnView to update switches, buttons and labels, and clicks
 * reach it through onClick. IKEv2 uses the strongSwan VpnStateService, bound in initData, and
 * VpnProfileControlActivity to start a profile; OpenVPN profiles go through VpnServiceHolder,
 * which binds OpenVPNService, asks for the system VPN permission and starts the profile on a
 * worker thread. Both engines' states reach the presenter as level strings through
 * onVpnStateChanged. onStart registers the listener for the current type, onStop removes the
 * strongSwan one and onDestroy releases the bindings.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.app.security.AppPreferences;
import com.velmerio.vpn.di.component.DaggerVpnMainComponent;
import com.velmerio.vpn.di.module.VpnMainModule;
import com.velmerio.vpn.contract.VpnView;
import com.velmerio.vpn.mvp.presenter.VpnMainPresenter;
import com.velmerio.vpn.widget.CommomDialog;
import com.velmerio.vpn.widget.CustomPopWindow;
import com.velmerio.vpn.widget.SettingItemLayout;
import com.velmerio.vpn.widget.SubmitButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.api.e_2;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.d_2;

import me.jessyan.autosize.utils.LogUtils;

import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.ui.VpnProfileControlActivity;

/**
 * Main Activity for VPNclient
 */
public class VpnMainActivity extends BaseActivity<VpnMainPresenter> implements VpnView, VpnStatus.StateListener,
        VpnStateService.VpnStateListener {
    @BindView(2131296603)
    LinearLayout mIvMenu;
    @BindView(2131296606)
    DrawerLayout mDrawerLayout;
    @BindView(2131296620)
    RelativeLayout mMainVpnSwitch;
    @BindView(2131296622)
    ImageView mIvFlag;
    @BindView(2131296621)
    TextView mTvState;
    @BindView(2131296623)
    TextView mTvServer;
    @BindView(2131296611)
    CheckBox mCbSwitch;
    @BindView(2131296612)
    ImageView mIvLoding;
    @BindView(2131296613)
    ImageView mMainVpnSettingsIcon;
    @BindView(2131296614)
    ImageView mSettingsIvClose;
    @BindView(2131296618)
    SettingItemLayout mSettingsRlSetting;
    @BindView(2131296615)
    SettingItemLayout mSettingsRlAccount;
    @BindView(2131296616)
    SettingItemLayout mSettingsRlHelp;
    @BindView(2131296619)
    SettingItemLayout mSettingsRlShare;
    @BindView(2131296617)
    SettingItemLayout mSettingsRlOtherAddress;
    @BindView(2131296610)
    TextView mMainTvVpnType;
    @BindView(2131296609)
    RelativeLayout mRlVpnserver;
    @BindView(2131296604)
    Button mBtPlan;
    @BindView(2131296607)
    FrameLayout mFlBottomView;
    @BindView(2131296608)
    LinearLayout mLlCreateAccount;
    @BindView(2131296941)
    SubmitButton mVpnplanBtSignout;
    @BindView(2131296940)
    Button mVpnplanBtSignin;
    /**
     * Checked in both initData and onDestroy, so the state service is unbound only when it was
     * bound.
     */
    boolean shouldBindService = true;
    /**
     * Holds the last popup shown; each new popup replaces the reference.
     */
    CustomPopWindow popWindow;
    VpnStateService vpnStateService;
    /**
     * Created in initData. onDestroy and onActivityResult use it without a null check, so they
     * depend on initData having run.
     */
    private VpnMainActivity.VpnServiceHolder serviceHolder;
    /**
     * Final, so bindService in bindStateService and unbindService in onDestroy get the same
     * instance, which unbinding requires.
     */
    private final ServiceConnection serviceConnection = new MainServiceConnection(this);
    /**
     * Built by the first da call and reused afterwards.
     */
    AnimationSet loadingAnimation;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerVpnMainComponent.Builder builder = DaggerVpnMainComponent.builder();
        builder.appComponent(appComponent);
        builder.mainModule(new VpnMainModule(this));
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        de.blinkt.openvpn.core.w.b(this);
        serviceHolder = new VpnMainActivity.VpnServiceHolder();
        //Show the vpn type in the setting menu and in the vpn type button
        showStatusText(AppPreferences.getVpnType(this));
        //Fetch the account status and show it in the setting menu
        String status=AppPreferences.getStatus(this);
        // The saved account status drives both the presenter's subscription UI and the account row
        // text.
        super.mPresenter.updateSubscriptionUi(status);
        showServerName(status);


        //Bind the strongSwan state service, then load billing and the server config
        if (shouldBindService) {
            bindStateService();
            // The unique user id keys the server config request, and billing is initialised before
            // that fetch.
            String userId=AppPreferences.getUniqueUserId(this);
            super.mPresenter.initBilling();
            super.mPresenter.fetchServerConfig(userId);
        }
    }




    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131493067;
    }


    @Override
    public void da() {
        if (loadingAnimation == null) {
            loadingAnimation = new AnimationSet(true);
            // Rotates from 0 to 359 degrees about the view's centre, with pivots at 0.5 of its own
            // width and height. One turn takes 500 ms and repeats without end, at even speed from
            // the linear interpolator.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setStartOffset(0);
            rotateAnimation.setDuration(500);
            LinearInterpolator lir = new LinearInterpolator();
            loadingAnimation.setInterpolator(lir);
            loadingAnimation.addAnimation(rotateAnimation);
        }
        // The work is posted to the UI thread, so da may be called from any thread. The VPN type
        // is read when the runnable runs, not when da is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //If this is a Strongswan, don't use AminView
                if (!"UDP".equals(AppPreferences.getVpnType(VpnMainActivity.this))) {
                    return;

                }
                // The switch and server row stay disabled while the spinner shows, until ca
                // enables them again.
                mIvLoding.setVisibility(View.VISIBLE);
                mCbSwitch.setEnabled(false);
                mRlVpnserver.setEnabled(false);
                //set anim
                mIvLoding.startAnimation(loadingAnimation);
            }
        });
    }

    @Override
    public void ca() {
        // Undoes da under the same type check, so for any type other than UDP neither method
        // touches these views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //If this is a Strongswan, don't use AminView
                if (!"UDP".equals(AppPreferences.getVpnType(VpnMainActivity.this))) {
                    return;
                }
                mIvLoding.clearAnimation();
                mIvLoding.setVisibility(View.GONE);
                mCbSwitch.setEnabled(true);
                mRlVpnserver.setEnabled(true);
            }
        });

    }


    @Override
    public void showProfile(VpnProfile vpnProfile) {
        // The holder stops any current OpenVPN connection before launching this profile.
        serviceHolder.connectProfile(vpnProfile);
    }

    @Override
    public void showStrongSwanProfile(org.strongswan.android.data.VpnProfile vpnProfile) {
        //Launch StrongSwann
        Intent intent = new Intent(this, VpnProfileControlActivity.class);
        intent.setAction("org.strongswan.android.action.START_PROFILE");
        // The profile is passed by its UUID as a string under the strongSwan extra key, not as an
        // object.
        intent.putExtra("org.strongswan.android.VPN_PROFILE_ID", vpnProfile.getUUID().toString());
        startActivity(intent);
    }


    @Override
    public void showStatusText(String status) {
        //Show the vpn type
        mSettingsRlSetting.setRightText(status);
        mMainTvVpnType.setText(status);

    }

    @Override
    public void showServerName(String status){
     //Show the account status
        mSettingsRlAccount.setRightText(status);
    }

    /**
     * Starts the given activity through launchActivity, with no extras.
     */
    public void launchActivityClass(Class clz) {
        launchActivity(new Intent(this, clz));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        VpnView.super.killMyself();
    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLog(String name, String flagCode) {
        // The server name is set at once. The flag is loaded from the URL in flagCode into mIvFlag
        // by the app component's image loader.
        mTvServer.setText(name);
        com.jess.arms.b.a.c_2 imageLoader =
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this)
                        .imageLoader();
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(flagCode);
        builder.imageView(mIvFlag);
        imageLoader.loadImage(this, builder.build());
    }

    @Override
    public void updateStatus(Boolean isRunning, String status) {
        // The flag and text are handed to UpdateSwitchRunnable on the UI thread, so this method
        // may be called from a background thread.
        runOnUiThread(new UpdateSwitchRunnable(this, isRunning, status));
    }

    @Override
    public void updateState(String level, String logmessage, int localizedResId, ConnectionStatus status) {
        // Only the level string is forwarded; the message, resource id and status are dropped. The
        // null check keeps a callback that arrives without a presenter from throwing.
        if (super.mPresenter != null) {
            super.mPresenter.onVpnStateChanged(level);
        }

    }

    @Override
    public void setConnectedVPN(String s) {
    }


    // Show the popup window
    private void showVpnTypePopup() {
        // Inflated with a null parent, so the builder below supplies the size: full width and
        // content height.
        View contentView = LayoutInflater.from(this).inflate(2131492927, null);
        bindPopupButtons(contentView);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(mMainTvVpnType, Gravity.BOTTOM, 0, 0); //显示的parent
    }

    private void bindPopupButtons(View contentView) {
        // The buttons are looked up in the popup's own view, not the activity layout, and each
        // listener class receives this activity.
        Button buttonStrongSwan = (Button) contentView.findViewById(2131296686);
        Button buttonOpenVPN = (Button) contentView.findViewById(2131296687);
        Button buttonCanel = (Button) contentView.findViewById(2131296685);
        buttonStrongSwan.setOnClickListener(new StrongSwanButtonListener(this));
        buttonOpenVPN.setOnClickListener(new OpenVpnButtonListener(this));
        buttonCanel.setOnClickListener(new CancelButtonListener(this));
    }

    @Override
    public void resetVpn() {
        mVpnplanBtSignout.startLoadingAnim();
    }

    @Override
    public void setReady(Boolean ready) {
        // The two account buttons are always opposite: ready shows sign-out and hides sign-in, and
        // not ready does the reverse. A null Boolean throws on unboxing here and in the other
        // Boolean setters.
        mVpnplanBtSignin.setVisibility(ready ? View.GONE : View.VISIBLE);
        mVpnplanBtSignout.setVisibility(ready ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRetrying(boolean retrying) {
        mSettingsRlHelp.setVisibility(retrying?View.VISIBLE:View.GONE);
    }

    @Override
    public void setBusy(Boolean busy) {
        mBtPlan.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRunning(Boolean running) {
        // The switch and server row are always enabled or disabled together.
        mCbSwitch.setEnabled(running);
        mRlVpnserver.setEnabled(running);
    }

    @Override
    public void setConnected(Boolean connected) {
        mFlBottomView.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPermission(Boolean permission) {
        mLlCreateAccount.setVisibility(permission ? View.VISIBLE : View.GONE);
    }


    /**
     * Each of the fourteen listed ids has a case below. An id added to the list needs a case too,
     * or its clicks fall into the empty default.
     */
    @OnClick({2131296603, 2131296609, 2131296611, 2131296604, 2131296614, 2131296618, 2131296615, 2131296616, 2131296619, 2131296617, 2131296610, 2131296940, 2131296941, 2131296608})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296603:
                openDrawer();
                break;
            case 2131296609:
                super.mPresenter.onPlanClicked();
                break;
            case 2131296611:
                // The checkbox has already toggled when onClick runs, so isChecked gives the state
                // the user just chose.
                super.mPresenter.onConnectClicked(mCbSwitch.isChecked());
                break;
            case 2131296604:
                super.mPresenter.onUpgradeClicked();
                break;
            case 2131296614:
                closeDrawer();
                break;
            case 2131296618:
                super.mPresenter.openSettingsPage();
                break;
            case 2131296615:
                super.mPresenter.openAccountPage();
                break;
            case 2131296616:
                super.mPresenter.openHelpPage();
                break;
            case 2131296619:
                //Jump to quick share page
                launchActivityClass(VpnShareActivity.class);
                break;
            case 2131296617:
                //Jump to createAccount page
                launchActivityClass(VpnCreateAccountActivity.class);
                break;
            case 2131296610:
                //Show pop menu
                showVpnTypePopup();
                break;
            case 2131296608:
                //Jump to account binding page
                launchActivityClass(VpnAccountBindingActivity.class);
                break;
            case 2131296940:
                //Jump to login page
                launchActivityClass(VpnLoginActivity.class);
                break;
            case 2131296941:
                //log out
                showSignOutDialog();
                break;
            default:

        }
    }

    private void showSignOutDialog() {
        String message = com.jess.arms.utils.ArmsUtils.getString(this, R.string.sign_out_message);
        String title = com.jess.arms.utils.ArmsUtils.getString(this, R.string.sign_out_title);

        // The dialog gets a style resource and a listener that receives this activity. The title
        // is set before show, so it appears on first display.
        new CommomDialog(this, 2131886280, message, new SignOutDialogListener(this)).setTitle(title).show();


    }

    private void bindStateService() {
        Intent intent = new Intent(this, VpnStateService.class);
        // BIND_AUTO_CREATE creates the state service if it is not running; serviceConnection is
        // notified once the binding is made.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is registered from bindService on, so it is unbound even if the service
        // has not arrived yet.
        if (shouldBindService) {
            unbindService(serviceConnection);
        }
        // Releases the OpenVPN binding a connected profile still holds, and the status listener.
        if (serviceHolder.status != ServiceSwitcherStatus.NOT_CONNECTED_TO_SERVICE) {
            serviceHolder.unbindOpenVpnService();
        }
        // Removed here rather than in onStop, so OpenVPN state keeps reaching the presenter while
        // the activity is stopped.
        VpnStatus.removeStateListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("onStart");
        // Only the listener for the saved type is registered. For IKEv2 the current state is
        // pushed at once, so the screen does not wait for the next change; nothing happens if the
        // state service is not bound yet.
        if ("IKEv2".equals(AppPreferences.getVpnType(this))) {
            //Register Strongswan status listener
            if (vpnStateService != null) {
                vpnStateService.registerListener(this);
                refreshVpnState2();
            }
        } else {
            if(serviceHolder!=null) {
                serviceHolder.registerStatusListener();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the holder whatever the request code; the holder acts only on
        // RESULT_OK and RESULT_CANCELED.
        serviceHolder.onPermissionResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("onStop");
        // Unregister Strongswan  listener
        if (vpnStateService != null) {
            // The strongSwan listener is removed whatever the saved type.
            vpnStateService.unregisterListener(this);
        }
        // ca stops a UDP spinner so that it is not left running across the stop.
        ca();
    }


    @Override
    public VpnStateService getStateService() {
        // Returns null while the strongSwan state service is not bound.
        return vpnStateService;
    }

    @Override
    public void refreshVpnState() {
        launchActivityClass(VpnLocationActivity.class);
    }

    public void closeDrawer() {
        // The null check covers calls made before the views are bound or after they are cleared.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void openDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void stateChanged() {
        refreshVpnState2();
    }

    // Pass the current strongSwan state to the presenter
    public void refreshVpnState2() {
        String level;
        // The presenter gets the state's enum name from name(); without a bound service it gets
        // "DISABLED", so it is called in both cases.
        if (vpnStateService != null) {
            level = vpnStateService.getState().name();
        } else {
            level = "DISABLED";
        }
        super.mPresenter.onVpnStateChanged(level);
    }

    @Override
    public void startVpn() {
        // Clears the spinner, then disconnects strongSwan if it is bound and stops the OpenVPN
        // holder without pausing. The holder's stopVpn does nothing when no OpenVPN service is
        // connected.
        ca();
        if(vpnStateService!= null) {
            vpnStateService.disconnect();

        }
        if(serviceConnection!=null){
            serviceHolder.stopVpn(false);
        }
    }

    @Override
    public void stopVpn() {
        // restoreState is called on the same button that resetVpn puts into its loading animation.
        mVpnplanBtSignout.restoreState();
    }

    /**
     * Tracks one OpenVPN connection for this activity: the profile to start, its status and the
     * binding to OpenVPNService. Its serviceConnection field hides the activity's field of the
     * same name, so inside this class that name means the OpenVPN binding.
     */
    class VpnServiceHolder {
        // Reference to the service
        d_2 openVpnService;
        private e_2 vpnApi = null;
        // The profile to start
        private VpnProfile profile = null;
        // Current state
        private ServiceSwitcherStatus status = ServiceSwitcherStatus.NOT_CONNECTED_TO_SERVICE;
        // Requested state
        private boolean stopRequested;
        // Holds the connection to the service
        private ServiceConnection serviceConnection = new VpnServiceConnection(this);

        // Broadcast the connection state note
        private void broadcastState(int note) {
            // Receivers get the string resource id of the note under noteResourceId, not the text.
            Intent intent = new Intent("com.evpn.connection_state");
            intent.putExtra("noteResourceId", note);
            sendBroadcast(intent);
        }

        private void stopVpn(boolean pauseVpn) {
            // The early return makes repeat calls do nothing. Status is reset before the service
            // calls, so a call coming back into stopVpn while they run also returns here.
            if (status == ServiceSwitcherStatus.NOT_CONNECTED_TO_SERVICE) return;
            status = ServiceSwitcherStatus.NOT_CONNECTED_TO_SERVICE;
            if (openVpnService != null) {
                try {
                    openVpnService.a(pauseVpn);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            Activity act = VpnMainActivity.this;
            act.stopService(new Intent(act, OpenVPNService.class));
            stopConnection();
            // This goes through the activity's serviceHolder field, which is this same holder once
            // initData has set it.
            serviceHolder.unbindOpenVpnService();
        }

        private void bindOpenVpnService() {
            Intent intent = new Intent(VpnMainActivity.this, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            // Bound with the holder's own connection, not the activity's strongSwan one.
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        private void checkProfileAndPrepare() {
            if (profile == null) return;
            // err is used as a string resource id: only the value compared below lets preparation
            // go on, and any other value is logged as its resource string.
            int err = profile.b(VpnMainActivity.this);
            if (err == 2131821067) {
                // VpnService.prepare returns null when the user has already granted VPN
                // permission; the OK result is then delivered directly, without showing the system
                // dialog.
                Intent intent = VpnService.prepare(VpnMainActivity.this);
                if (intent != null) {
                    VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                    try {
                        // Request code 102 comes back through onActivityResult to
                        // onPermissionResult.
                        startActivityForResult(intent, 102);
                    } catch (ActivityNotFoundException ane) {
                        // Without an activity to handle the permission intent, an error is logged
                        // and the profile is not started.
                        VpnStatus.logError(R.string.no_vpn_support_image);
                    }
                } else {
                    onPermissionResult(102, Activity.RESULT_OK, null);
                }
            } else {
                Log.e(TAG, "checkProfile failed: " + getString(err));
            }
        }


        final void resumeVpn() {
            // A launching holder re-runs the profile check even when a stop was requested; only
            // the final call is skipped when stopRequested is set.
            if (status == ServiceSwitcherStatus.LAUNCHING) checkProfileAndPrepare();
            if (stopRequested) return;
            OpenVPNService.a(VpnMainActivity.class);
        }

        public void stopConnection() {
            if (!stopRequested) {
                if (openVpnService != null) {
                    try {
                        openVpnService.b();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private class ProfileThread extends Thread {
            @Override
            public void run() {
                // Runs off the UI thread with the base context and whatever profile the holder has
                // when the thread runs.
                de.blinkt.openvpn.core.A.a(profile, getBaseContext());
            }
        }

        void onPermissionResult(int requestCode, int resultCode, Intent data) {
            // RESULT_OK starts the profile. RESULT_CANCELED reports the refusal to VpnStatus and
            // broadcasts a note. Any other result code does nothing.
            if (resultCode == Activity.RESULT_OK) {
                new ProfileThread().start();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // User declined the VPN permission
                VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.state_user_vpn_permission_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                broadcastState(2131821446);
            }
        }

        public void connectProfile(VpnProfile profile) {
            // Any running connection is stopped first. Status must be LAUNCHING before
            // bindOpenVpnService runs, because resumeVpn tests for LAUNCHING before running the
            // profile check.
            stopVpn(false);
            this.profile = profile;
            stopRequested = false;
            registerStatusListener();
            status = ServiceSwitcherStatus.LAUNCHING;
            bindOpenVpnService();
        }

        public void registerStatusListener() {
            VpnStatus.addStateListener(VpnMainActivity.this);
        }

        public void unbindOpenVpnService() {
            // Context.unbindService throws IllegalArgumentException for a connection that is not
            // bound, so callers check status first.
            unbindService(serviceConnection);
        }
    }

    /**
     * This class sets NOT_CONNECTED_TO_SERVICE and LAUNCHING, and resumeVpn tests for LAUNCHING.
     */
    enum ServiceSwitcherStatus {
        NOT_CONNECTED_TO_SERVICE, LAUNCHING, WORKING
    }


}
