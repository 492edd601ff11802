/*
 * Runs the sign-in screen: the email box is filled from the launching intent, a checkbox listener
 * is attached for the password, and taps on the back, login and forgot-password views arrive in
 * onViewClicked. A login tap hands the trimmed email and password to the presenter. The
 * UserInfoView callbacks act on the login button: da starts its loading animation and
 * setSubscribed passes it a result, while b shows messages as snackbars.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.di.component.DaggerVpnLoginComponent;
import com.velmerio.vpn.di.component.VpnLoginComponent;
import com.velmerio.vpn.contract.UserInfoView;
import com.velmerio.vpn.mvp.presenter.VpnLoginPresenter;
import com.velmerio.vpn.widget.SubmitButton;
import com.jess.arms.base.BaseActivity;

public class VpnLoginActivity extends BaseActivity<VpnLoginPresenter> implements UserInfoView {


    @BindView(2131296908)
    EditText mVpnEtPsw;
    @BindView(2131296912)
    CheckBox mCbEye;
    @BindView(2131296907)
    EditText mVpnEtEmail;
    @BindView(2131296937)
    TextView mVpnTvForget;
    @BindView(2131296913)
    ImageView mVpnIvBack;
    @BindView(2131296901)
    SubmitButton mVpnBtLogin;

    /**
     * Builds the login component from the app component, with this activity as the view,
     * then injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        VpnLoginComponent.Builder builder = DaggerVpnLoginComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives a null email, which the text box shows as empty.
        if (intent != null) {
            String email = intent.getStringExtra("VPN_account_Email");
            mVpnEtEmail.setText(email);
        }
        mCbEye.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));
    }

    @Override
    public void b(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void ca() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131492897;
    }

    @Override
    public void da() {
        mVpnBtLogin.startLoadingAnim();
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        mVpnBtLogin.doResult(subscribed);
    }

    @Override
    public void killMyself() {
        finish();
    }
/**
 * The id list here must match the cases below; an id in one but not the other is either never
 * delivered or never handled.
 */
@OnClick({2131296913, 2131296901, 2131296937})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296901:
              // Both inputs are trimmed, so surrounding spaces are never sent; empty fields are
              // passed on as empty strings.
              mPresenter.login(mVpnEtEmail.getText().toString().trim(),mVpnEtPsw.getText().toString().trim());
                break;
            case 2131296913:
                killMyself();
                break;
            case 2131296937:
               // The typed email goes to the reset screen under the same key initData reads. This
               // screen then finishes, so back from the reset screen does not return here.
               Intent intent =new Intent(VpnLoginActivity.this,VpnAccountResetPswActivity.class);
               intent.putExtra("VPN_account_Email",mVpnEtEmail.getText().toString().trim());
               launchActivity(intent);
               killMyself();
                break;
        }
    }
}
