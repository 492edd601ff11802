/*
 * Account-binding model that turns each presenter request into a VpnApi call: asking for a
 * registration code, checking a code for an account, and submitting a bind body. Each method hands
 * back the API's Observable unchanged. Gson and Application are set after construction by the
 * members injector and set to null in onDestroy, though no method here reads them.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.PhoneLoginModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnAccountBindingModel extends BaseModel implements PhoneLoginModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnAccountBindingModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ValidationCodeBean> getValidationCode(String account) {
        return a.a(VpnApi.class).getRegisterCode(account);
    }

    @Override
    public Observable<ValidationCodeBean> checkValidationCode(String account, String code) {
        return a.a(VpnApi.class).getRegisterCodeWithEmailCheck(account, code);
    }

    @Override
    public Observable<LoginBean> loginWithCode(RequestBody body) {
        // Code login goes to the registerBind endpoint, not to the loginBind endpoint that the
        // other login methods in this package use.
        return a.a(VpnApi.class).registerBind(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
