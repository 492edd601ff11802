// Stand-in for the MVP framework's request logging interceptor; only its Level is used, and the app sets NONE.
package com.jess.arms.http.log;

public class RequestInterceptor {
    public enum Level { NONE }
}
