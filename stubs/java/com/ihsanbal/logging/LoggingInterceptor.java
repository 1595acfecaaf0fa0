// Stand-in for LoggingInterceptor (library not served): at BASIC or above it logs each request's
// method and URL and the response's code, at the builder's priority under its tag.
package com.ihsanbal.logging;

import android.util.Log;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.level == Level.NONE) return chain.proceed(request);
        // HEADERS and BODY log the same two lines as BASIC here, whereas the library also prints
        // headers and bodies at those levels.
        Log.println(builder.type, Builder.TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.println(builder.type, Builder.TAG, "<-- " + response.code() + " " + request.url());
        return response;
    }

    public static class Builder {
        private static String TAG = "LoggingI";
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder tag(String tag) {
            TAG = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
