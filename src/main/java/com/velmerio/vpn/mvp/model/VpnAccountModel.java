/*
 * Account model that forwards a login body to VpnApi's loginBind and a subscription body to
 * verifyGooglePlay, returning each Observable as is. Its Gson and Application fields are injected
 * after construction and set to null in onDestroy, and neither method reads them.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.contract.SubscriptionModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VpnAccountModel extends BaseModel implements SubscriptionModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnAccountModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<LoginBean> login(RequestBody body) {
        return a.a(VpnApi.class).loginBind(body);
    }

    @Override
    public Observable<VerifySubBean> getSubscription(RequestBody body) {
        // VpnMainModel and VpnPlanModel use the same verifyGooglePlay endpoint for their
        // subscription checks.
        return a.a(VpnApi.class).verifyGooglePlay(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
