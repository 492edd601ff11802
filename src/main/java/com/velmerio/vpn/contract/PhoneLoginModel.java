/*
 * Model contract for sign-in by phone code. getValidationCode takes a phone number and
 * checkValidationCode takes a phone and a code; both emit a ValidationCodeBean. loginWithCode
 * takes a RequestBody and emits a LoginBean.
 */
package com.velmerio.vpn.contract;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PhoneLoginModel extends com.jess.arms.mvp.IModel {
    Observable<ValidationCodeBean> getValidationCode(String phone);
    Observable<ValidationCodeBean> checkValidationCode(String phone, String code);
    Observable<LoginBean> loginWithCode(@Body RequestBody requestBody);
}
