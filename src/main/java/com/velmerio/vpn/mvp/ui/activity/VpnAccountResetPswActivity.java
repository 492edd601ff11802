/*
 * Lets a user reset a password: the email may arrive prefilled from the starting intent, the user
 * asks for a code, then submits email, code and new password to the injected presenter. The
 * presenter answers through SettingsView callbacks. setAutoLogin toggles the send-code button and
 * showError writes onto its label. da starts the submit button's loading animation, and
 * setVpnConnected passes the outcome to the same button.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.di.component.DaggerVpnAccountResetPswComponent;
import com.velmerio.vpn.di.component.VpnAccountResetPswComponent;
import com.velmerio.vpn.mvp.presenter.VpnAccountResetPswPresenter;
import com.velmerio.vpn.contract.SettingsView;
import com.velmerio.vpn.widget.SubmitButton;

public class VpnAccountResetPswActivity extends com.jess.arms.base.BaseActivity<VpnAccountResetPswPresenter> implements SettingsView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.reset_psw_et_email)
    EditText mEtEmail;
    @BindView(R.id.reset_psw_bt_sendcode)
    Button mBtSendcode;
    @BindView(R.id.reset_psw_et_code)
    EditText mEtCode;
    @BindView(R.id.reset_psw_et_psw)
    EditText mEtPsw;
    @BindView(R.id.reset_psw_cb_eye)
    CheckBox mCbEye;
    @BindView(R.id.bt_submit)
    SubmitButton mBtSubmit;

    /**
     * Injection is the only thing that fills mPresenter, which every click except back relies on.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        VpnAccountResetPswComponent.Builder builder = DaggerVpnAccountResetPswComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        VpnAccountResetPswComponent build = builder.build();
        build.inject(this);
    }

    @Override
    public void setAutoLogin(Boolean aBoolean) {
        // Only the send-code button's clickability changes: false blocks another code request,
        // true allows it.
        mBtSendcode.setClickable(aBoolean);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取邮箱账号
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and a null text leaves the email
        // field empty for the user to fill in.
        if (null != intent) {
            // The key must match the one the launching screen puts into the intent, or the field
            // stays empty.
            String email = intent.getStringExtra("VPN_account_Email");
            mEtEmail.setText(email);
        }
        //监听密码显示状态
        mCbEye.setOnCheckedChangeListener(new PasswordVisibilityListener2(VpnAccountResetPswActivity.this));
    }


    @Override
    public void b(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vpn_account_reset_psw;
    }


    @OnClick({R.id.iv_back, R.id.reset_psw_bt_sendcode, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Inputs are trimmed before use, so leading and trailing spaces never reach the presenter.
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.reset_psw_bt_sendcode:
                mPresenter.sendValidationCode(mEtEmail.getText().toString().trim());
                break;
            case R.id.bt_submit:
                mPresenter.resetPassword(mEtEmail.getText().toString().trim(), mEtCode.getText().toString().trim(), mEtPsw.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setVpnConnected(boolean product) {
        // The outcome goes to the submit button, ending the loading run that startLoadingAnim in
        // da began.
        mBtSubmit.doResult(product);
    }

    @Override
    public void ca() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Uses SettingsView's default body instead of starting the intent in this class.
        SettingsView.super.launchActivity(intent);
    }

    @Override
    public void da() {
        mBtSubmit.startLoadingAnim();
    }

    @Override
    public void showError(String msg) {
        mBtSendcode.setText(msg);
    }
}
