/*
 * Plan model that copies the server_names string array from the app's resources into a list and
 * forwards subscription-check bodies to VpnApi's verifyGooglePlay. It reads resources through the
 * injected Application, so getServerNames works only after injection and before onDestroy.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.velmerio.vpn.R;
import com.velmerio.vpn.contract.ServerListModel;
import com.velmerio.vpn.mvp.model.api.VpnApi;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class VpnPlanModel extends BaseModel implements ServerListModel {
    com.google.gson.Gson gson;
    Application application;

    public VpnPlanModel(com.jess.arms.integration.RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public List<String> getServerNames() {
        List<String> data = new ArrayList<>();
        String[] names = ArmsUtils.getResources(application).getStringArray(R.array.server_names);
        // A null array leaves the list empty instead of failing; with three names the list holds
        // those three in resource order.
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                data.add(names[i]);
            }
        }
        return data;
    }

    @Override
    public Observable<VerifySubBean> verifySubscription(RequestBody body) {
        return a
                .a(VpnApi.class).verifyGooglePlay(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
