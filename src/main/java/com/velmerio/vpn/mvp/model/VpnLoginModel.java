/*
 * Login model with a single operation: it passes the request body to VpnApi's loginBind and
 * returns that Observable unchanged. The injected Gson and Application are not read here and are
 * set to null in onDestroy.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.LoginModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnLoginModel extends BaseModel implements LoginModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnLoginModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginBean> login(RequestBody requestBody) {
        return a
                .a(VpnApi.class).loginBind(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
