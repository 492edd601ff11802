/*
 * Model contract with the same login and getSubscription signatures as MainModel, emitting a
 * LoginBean and a VerifySubBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SubscriptionModel extends IModel {
    Observable<LoginBean> login(@Body RequestBody requestBody);

    Observable<VerifySubBean> getSubscription(RequestBody requestBody);
}
