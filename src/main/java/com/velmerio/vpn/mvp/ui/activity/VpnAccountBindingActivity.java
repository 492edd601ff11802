/*
 * Lets a user enter an email, request a validation code, then bind an account with email, code and
 * password. Taps go through onViewClicked to the injected presenter, which reports back through
 * the LoginView methods here. Those replies show snackbars, show or hide the loading overlay, put
 * text on the send-code button, toggle its clickability, or open dialogs. mPresenter is set only
 * by setupActivityComponent, so every click path depends on that injection having run.
 */
package com.velmerio.vpn.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmerio.vpn.R;
import com.velmerio.vpn.di.component.DaggerVpnAccountBindingComponent;
import com.velmerio.vpn.di.component.VpnAccountBindingComponent;
import com.velmerio.vpn.mvp.presenter.VpnAccountBindingPresenter;
import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.widget.CommomDialog;
import com.velmerio.vpn.widget.LoadingView;

public class VpnAccountBindingActivity extends com.jess.arms.base.BaseActivity<VpnAccountBindingPresenter> implements LoginView {

    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.bt_sendcode)
    Button mBtSendcode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_psw)
    EditText mEtPsw;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.cb_eye)
    CheckBox mCbEye;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;


    /**
     * Builds the Dagger component from the app-wide component plus this view and injects into this
     * activity; this is the only place mPresenter gets its value.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        VpnAccountBindingComponent.Builder builder = DaggerVpnAccountBindingComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        VpnAccountBindingComponent build = builder.build();
        build.inject(this);
    }

    @Override
    public void setLoading(Boolean aBoolean) {
        // The flag maps straight to the send-code button's clickability: false blocks repeated
        // code requests, true lets the user ask again.
        mBtSendcode.setClickable(aBoolean);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //监听密码显示状态
        mCbEye.setOnCheckedChangeListener(new PasswordVisibilityListener(VpnAccountBindingActivity.this));
    }


    @Override
    public void b(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar call.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vpn_account_binding;
    }

    @Override
    public void ca() {
        mLoadingView.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void da() {
        mLoadingView.showLoading();
    }

    @Override
    public void showError(String msg) {
        // Errors are written onto the send-code button's own label, not into a dialog, so that
        // label serves as the status line for code requests.
        mBtSendcode.setText(msg);
    }

    /**
     * Shows msg in a dialog that cannot be dismissed by cancelling, with title, yes and no texts
     * taken from string resources.
     */
    @Override
    public void showToast(String msg) {
        //获得标题文本
        String title = com.jess.arms.utils.ArmsUtils.getString(this, R.string.tips);
        //获得确定文本
        String yes = com.jess.arms.utils.ArmsUtils.getString(this, R.string.yes);
        //获得取消文本
        String no = com.jess.arms.utils.ArmsUtils.getString(this, R.string.no);

        CommomDialog commomDialog2 = new CommomDialog(VpnAccountBindingActivity.this, R.style.ActionSheetDialogStyle, msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean done) {

            }
        });

        commomDialog2.setTitle(title)
                .setNegativeButton(no).setPositiveButton(yes)
                .setDialogCancelable(false)
                .show();
    }

    /**
     * Same dialog as showToast, but the negative button uses the cancel string in grey, and the
     * positive answer closes the screen.
     */
    @Override
    public void showMessage(String msg) {
        //获得标题文本
        String title = com.jess.arms.utils.ArmsUtils.getString(this, R.string.tips);
        //获得确定文本
        String yes = com.jess.arms.utils.ArmsUtils.getString(this, R.string.yes);
        //获得取消文本
        String no = com.jess.arms.utils.ArmsUtils.getString(this, R.string.cancel);

        CommomDialog commomDialog = new CommomDialog(VpnAccountBindingActivity.this, R.style.ActionSheetDialogStyle, msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean done) {
                // Only the positive choice ends the activity; choosing cancel leaves the user on
                // the form with their input intact.
                if (done) {
                    killMyself();
                }
            }
        });

        commomDialog.setTitle(title)
                .setNegativeButton(no).setPositiveButton(yes).setNegativeButtonTextColor(com.jess.arms.utils.ArmsUtils.getColor(this, R.color.paragraph_color_grey))
                .setDialogCancelable(false)
                .show();
    }


    @OnClick({R.id.bt_sendcode, R.id.tv_skip, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Each bound id maps to one action. All fields are trimmed first, so an entry of "  1234 "
        // reaches the presenter as "1234" and blank input arrives as an empty string.
        switch (view.getId()) {
            case R.id.bt_sendcode:
                mPresenter.sendValidationCode(mEtEmail.getText().toString().trim());
                break;
            case R.id.tv_skip:
                // Skipping simply finishes this screen without calling the presenter.
                killMyself();
                break;
            case R.id.bt_confirm:
                mPresenter.bindAccount(mEtEmail.getText().toString().trim(), mEtCode.getText().toString().trim(), mEtPsw.getText().toString().trim());
                break;
        }
    }
}
