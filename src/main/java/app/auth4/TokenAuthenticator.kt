package app.auth4

import app.datastore2.v_2
import client.AuthClient
import app.ui6.A_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.z_2
import lk.I_2
import lk.M_2
import lk.P_2
import lk.c_2

class TokenAuthenticator(
    private val authClientProvider: () -> AuthClient
) : c_2 {
    override fun a(route: P_2?, response: M_2): I_2? {

        // Requests whose URL matches the refresh endpoint get null, so a failed refresh never
        // tries to refresh itself again.
        if (z_2.r(response.d.a.i, "auth/token/refresh")) {
            return null
        }

        // Locking on this means concurrent failures refresh one at a time, and later callers see
        // the token already stored.
        return synchronized(this) {
            A_2.j(EmptyCoroutineContext) {
                refreshRequest(response)
            }
        }
    }

    private suspend fun refreshRequest(response: M_2): I_2? {
        // No stored token means null, so no retry request is built.
        var newAccessToken = v_2.a(authClientProvider().authStore.accessToken) ?: return null

        // The token already failed for this request, so a fresh one is fetched
        if (response.d.b("auth-token") == newAccessToken) {
            newAccessToken = authClientProvider().refreshAndGetAccessToken() ?: return null
        }

        // The retry copies the failed request and swaps in the newer auth-token header.
        return I_2.a_2(response.d)
            .apply { d("auth-token", newAccessToken) }
            .b()
    }
}
