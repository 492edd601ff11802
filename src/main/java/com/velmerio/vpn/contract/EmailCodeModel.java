/*
 * Model contract for sign-in by email code. getValidationCode takes an email address and emits a
 * ValidationCodeBean, and login takes a prebuilt RequestBody and emits a LoginBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface EmailCodeModel extends IModel {
    Observable<ValidationCodeBean> getValidationCode(String email);

    Observable<LoginBean> login(@Body RequestBody requestBody);
}
