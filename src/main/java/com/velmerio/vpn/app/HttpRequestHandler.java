/*
 * Global HTTP hook registered in GlobalConfiguration. Both methods return what they receive
 * unchanged, so requests go out and responses come back exactly as OkHttp built them.
 */
package com.velmerio.vpn.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestHandler implements GlobalHttpHandler {
    private Context context;

    public HttpRequestHandler(Context context) {
        this.context = context;
    }

    /**
     * 这里可以拿到服务器返回的数据
     */
    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String responseBody, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        //拦截返回值,可根据项目需求做出自定义
        return response;
    }

    /**
     * Returning the request as given adds no headers; because an OkHttp Request cannot be changed
     * in place, any header change must return a new Request built from this one.
     */
    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        //可以在这里对request的header添加数据,自定义header的key和value
        return request;
    }
}
