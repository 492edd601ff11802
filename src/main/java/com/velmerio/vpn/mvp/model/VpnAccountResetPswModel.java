/*
 * Password-reset model that requests a reset code with getResetCode and sends the follow-up body
 * through registerBind, returning each Observable unchanged. Gson and Application are injected
 * after construction and set to null in onDestroy, and neither method reads them.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.EmailCodeModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnAccountResetPswModel extends BaseModel implements EmailCodeModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnAccountResetPswModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ValidationCodeBean> getValidationCode(String account) {
        return a.a(VpnApi.class).getResetCode(account);
    }

    @Override
    public Observable<LoginBean> login(RequestBody body) {
        // This login uses registerBind, the same endpoint that VpnAccountBindingModel uses for
        // code login.
        return a.a(VpnApi.class).registerBind(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
