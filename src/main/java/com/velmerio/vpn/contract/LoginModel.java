/*
 * Model contract with one call: login turns a RequestBody into an Observable emitting a LoginBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface LoginModel extends IModel {
    Observable<LoginBean> login(@Body RequestBody requestBody);

}
