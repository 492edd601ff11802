/*
 * Default error handler that GlobalConfiguration wires into the RxErrorHandler. Every error is
 * first logged under the Catch-Error tag and then sorted by type into host lookup, timeout, HTTP
 * and parse cases.
 */
package com.velmerio.vpn.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class AppResponseErrorListener implements ResponseErrorListener {
    /**
     * Maps four status codes to fixed messages and otherwise falls back to the response's own
     * reason phrase; for example, 404 yields the not-found text, while 502 returns
     * response.message().
     */
    private String toHttpErrorMessage(HttpException response) {
        if (response.code() == 500) {
            return "服务器发生错误";
        }
        if (response.code() == 404) {
            return "请求地址不存在";
        }
        if (response.code() == 403) {
            return "请求被服务器拒绝";
        }
        if (response.code() == 307) {
            return "请求被重定向到其他页面";
        }
        return response.message();
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logging comes before any type check, so every error reaches the log, including those
        // that return early below.
        Timber.tag("Catch-Error").w(t.getMessage());

        // Host lookup failures and timeouts end here, before the HTTP and parse checks.
        if (t instanceof UnknownHostException) {
            return;
        }
        if (t instanceof SocketTimeoutException) {
            return;
        }
        if (t instanceof HttpException) {
            HttpException response = (HttpException) t;
            toHttpErrorMessage(response);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            //解析错误
            return;
        }
    }
}
