// Stand-in for the MVP framework's HTTP hooks (GlobalHttpHandler), run by an OkHttp interceptor.
package com.jess.arms.b;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface c_2 {
    /** onHttpResultResponse: the body text (null when not text), the chain and the response. */
    Response a(String responseBody, Interceptor.Chain chain, Response response);

    /** onHttpRequestBefore */
    Request a(Interceptor.Chain chain, Request request);
}
