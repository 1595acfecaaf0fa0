/*
 * Reports every HTTP response with status 400 or above to analytics as a NetworkErrorEvent. The
 * event carries the URL, the status code and the first 100 characters of the parsed body, and the
 * response is then returned untouched.
 */
package app.flow2

import analytics.AnalyticsManager
import analytics.events.NetworkErrorEvent
import app.ui6.AnalyticsDispatcher
import format.ByteStrings
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsErrorInterceptor(private val analyticsManager: AnalyticsManager) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        if (response.code >= 400) {
            val event = NetworkErrorEvent(
                originalRequest.url.toString(),
                response.code,
                errorBody(response).take(100)
            )

            AnalyticsDispatcher.dispatch(analyticsManager, event)
        }

        return response
    }

    companion object {
        /**
         * peekBody copies the buffered body without consuming it, so later readers of the response
         * still see the full body.
         */
        fun errorBody(response: Response): String =
            ByteStrings.parse(response.peekBody(Long.MAX_VALUE).string()).toString()
    }
}
