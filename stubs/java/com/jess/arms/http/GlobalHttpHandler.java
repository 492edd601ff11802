// Stand-in for the MVP framework's HTTP hooks (GlobalHttpHandler), run by an OkHttp interceptor.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** Gets the body text (null when not text), the chain and the response. */
    Response onHttpResultResponse(String responseBody, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
