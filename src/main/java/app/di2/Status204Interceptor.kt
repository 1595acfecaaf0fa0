/*
 * Rewrites 204 replies to 200 while keeping their headers and body, so later handling sees a plain
 * success; other replies pass through unchanged.
 */
package app.di2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns responses with status 204 into responses with status 200.
 */
class Status204Interceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realResponse = chain.proceed(chain.request())

        return if (realResponse.code == 204) {
            realResponse.newBuilder().code(200).build()
        } else {
            realResponse
        }
    }
}
