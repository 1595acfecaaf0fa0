// Stand-in for okhttp-profiler's interceptor (not served; it feeds an IDE plugin through the log): requests pass through untouched.
package com.localebro.okhttpprofiler;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class OkHttpProfilerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
