/*
 * Retrofit endpoint with one relative GET path whose response body is converted to a MessageBean
 * and emitted through an RxJava Observable.
 */
package com.velmerio.vpn.mvp.model.api;

import com.velmerio.vpn.mvp.model.entity.MessageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface AliveApi {

    @GET("api/ico/token/pub/info/alive")
    Observable<MessageBean> checkAlive();
}
