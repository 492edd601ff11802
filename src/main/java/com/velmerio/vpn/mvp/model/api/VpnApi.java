/*
 * Retrofit service with ten calls, each returning an RxJava Observable of a response bean. The
 * three GET calls carry their inputs only as URL path segments. The seven POST calls take a
 * ready-made okhttp3 RequestBody, so the caller decides the body's serialization and Content-Type.
 * Every path is relative, so it resolves against the base URL of whichever Retrofit instance
 * builds the implementation.
 */
package com.velmerio.vpn.mvp.model.api;

import com.velmerio.vpn.mvp.model.entity.LoginBean;
import com.velmerio.vpn.mvp.model.entity.MessageBean;
import com.velmerio.vpn.mvp.model.entity.UserInfoBean;
import com.velmerio.vpn.mvp.model.entity.ValidationCodeBean;
import com.velmerio.vpn.mvp.model.entity.VerifySubBean;
import com.velmerio.vpn.mvp.model.entity.VpnLocalBean;
import com.velmerio.vpn.mvp.model.entity.VpnServerBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VpnApi {
    /**
     * Retrofit URL-encodes the account before substituting it, so an account such as "a/b" is sent
     * as the single segment "a%2Fb" and does not split the path.
     */
    @GET("api/ico/token/pub/vpn-account/code/{account}/register")
    Observable<ValidationCodeBean> getRegisterCode(@Path("account") String account);

    @GET("api/ico/token/pub/vpn-account/codeWithCheckEmail/{account}/register/{originalTransactionId}")
    Observable<ValidationCodeBean> getRegisterCodeWithEmailCheck(@Path("account") String account, @Path("originalTransactionId") String originalTransactionId);

    /**
     * The body is sent as given and this interface adds no fields, so any value the server expects
     * must already be inside the RequestBody.
     */
    @POST("api/ico/token/pub/vpn-account/loginBind")
    Observable<LoginBean> loginBind(@Body RequestBody Body);

    @GET("api/ico/token/pub/vpn-account/code/{account}/reset")
    Observable<ValidationCodeBean> getResetCode(@Path("account") String account);

    @POST("api/ico/token/pub/google-play/verify")
    Observable<VerifySubBean> verifyGooglePlay(@Body RequestBody Body);

    @POST("api/ico/token/pub/vpn-server/list")
    Observable<VpnServerBean> listVpnServers(@Body RequestBody Body);

    @POST("api/ico/token/pub/vpn-server/setup")
    Observable<MessageBean> setupVpnServer(@Body RequestBody Body);

    @POST("api/ico/token/pub/vpn-user/info")
    Observable<UserInfoBean> getVpnUserInfo(@Body RequestBody Body);

    @POST("api/ico/token/pub/vpn-account/registerBind")
    Observable<LoginBean> registerBind(@Body RequestBody Body);

    /**
     * get local vpn server
     */
    @POST("api/ico/token/pub/vpn-server/local")
    Observable<VpnLocalBean> getLocalVpnServer(@Body RequestBody Body);
}
