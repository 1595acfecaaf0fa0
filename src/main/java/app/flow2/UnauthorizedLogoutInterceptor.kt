/*
 * On a 403 response whose URL contains "user" anywhere, such as user/export or a query that
 * mentions user, the calling thread is blocked while it logs out through the lazily created use
 * case. The response is then returned unchanged.
 */
package app.flow2

import dagger.Lazy
import app.user2.UserLogoutUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedLogoutInterceptor(private val logoutInteractor: Lazy<UserLogoutUseCase>): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val response = chain.proceed(originalRequest)

        if (response.code == 403) {
            val url = response.request.url.toString()
            if (url.contains("user")) {
                runBlocking {
                    logoutInteractor.get().logOut()
                }
            }
        }

        return response
    }
}
