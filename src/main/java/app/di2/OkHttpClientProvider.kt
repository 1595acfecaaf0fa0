package app.di2

import app.auth2.AuthClient
import app.auth3.AuthHeaderInterceptor
import app.auth3.AuthInterceptorChain
import app.auth4.TokenAuthenticator
import app.flow2.RetryingInterceptor
import app.user.usecase.UserSessionUseCase
import app.user.usecase.UserSettingsUseCase
import lk.G_2

class OkHttpClientProvider(
    val module: ProvidersModule,
    val okHttpBuilderProvider: kj.a_2<G_2.a_2>,
    val authClientProvider: kj.a_2<AuthClient>,
    val getAuthOldTokenProvider: kj.a_2<UserSessionUseCase>,
    val removeAuthOldTokenProvider: kj.a_2<UserSettingsUseCase>,
    val retryingInterceptorProvider: kj.a_2<RetryingInterceptor>,
) : jj.d_2<G_2> {

    override fun get(): G_2 {
        // The suppliers call get() on these sources only when invoked, so the use cases and
        // AuthClient are resolved per request, not when the client is built.
        return createOkHttpClient(
            module = module,
            okHttpClientBuilder = okHttpBuilderProvider.get(),
            authClient = jj.b_2.a(jj.e_2(authClientProvider)),
            getAuthOldTokenInteractor = jj.b_2.a(jj.e_2(getAuthOldTokenProvider)),
            removeAuthOldTokenInteractor = jj.b_2.a(jj.e_2(removeAuthOldTokenProvider)),
            retryingInterceptor = retryingInterceptorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createOkHttpClient(
            module: ProvidersModule,
            okHttpClientBuilder: G_2.a_2,
            authClient: aj.a_2<AuthClient>,

            getAuthOldTokenInteractor: aj.a_2<UserSessionUseCase>,
            removeAuthOldTokenInteractor: aj.a_2<UserSettingsUseCase>,

            retryingInterceptor: RetryingInterceptor,
        ): G_2 {
            // Supplier index 0 gives the old token and index 1 gives the AuthClient; the lambda
            // runs the old-token step on the settings use case.
            okHttpClientBuilder.a(
                AuthInterceptorChain(
                    AuthOldTokenSupplier(getAuthOldTokenInteractor, 0),
                    AuthOldTokenSupplier(authClient, 1),
                    RemoveAuthOldTokenLambda(removeAuthOldTokenInteractor),
                )
            )

            // Index 2 falls into the else branch, so this supplier yields the AuthClient; both the
            // authenticator and the header interceptor share this one supplier.
            val authClientSupplier = AuthOldTokenSupplier(authClient, 2)

            okHttpClientBuilder.g = TokenAuthenticator(authClientSupplier)

            // Added after the auth chain, so under in-order invocation the chain runs before the
            // header is attached.
            okHttpClientBuilder.a(
                AuthHeaderInterceptor(authClientSupplier)
            )

            // Retrying is added last of the three interceptors here.
            okHttpClientBuilder.a(retryingInterceptor)

            return G_2(okHttpClientBuilder)
        }
    }
}
