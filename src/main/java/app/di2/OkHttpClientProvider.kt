/*
 * Finishes the authenticated OkHttpClient. get() takes a builder and wraps the AuthClient and two
 * session use cases in memoizing Lazy handles. createOkHttpClient then appends a token chain, a
 * header interceptor and the retrying interceptor, sets a token authenticator and builds the
 * client.
 */
package app.di2

import app.auth2.AuthClient
import app.auth3.AuthHeaderInterceptor
import app.auth3.AuthInterceptorChain
import app.auth4.TokenAuthenticator
import app.flow2.RetryingInterceptor
import app.user.usecase.UserSessionUseCase
import app.user.usecase.UserSettingsUseCase
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Providers
import javax.inject.Provider
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    val module: ProvidersModule,
    val okHttpBuilderProvider: Provider<OkHttpClient.Builder>,
    val authClientProvider: Provider<AuthClient>,
    val getAuthOldTokenProvider: Provider<UserSessionUseCase>,
    val removeAuthOldTokenProvider: Provider<UserSettingsUseCase>,
    val retryingInterceptorProvider: Provider<RetryingInterceptor>,
) : Factory<OkHttpClient> {

    /**
     * DoubleCheck.lazy defers each provider until the first get() and then returns that same
     * instance, so the AuthClient and the use cases are created only when a request first needs
     * them.
     */
    override fun get(): OkHttpClient {
        return createOkHttpClient(
            module = module,
            okHttpClientBuilder = okHttpBuilderProvider.get(),
            authClient = DoubleCheck.lazy<AuthClient>(Providers.asDaggerProvider(authClientProvider)),
            getAuthOldTokenInteractor = DoubleCheck.lazy<UserSessionUseCase>(Providers.asDaggerProvider(getAuthOldTokenProvider)),
            removeAuthOldTokenInteractor = DoubleCheck.lazy<UserSettingsUseCase>(Providers.asDaggerProvider(removeAuthOldTokenProvider)),
            retryingInterceptor = retryingInterceptorProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createOkHttpClient(
            module: ProvidersModule,
            okHttpClientBuilder: OkHttpClient.Builder,
            authClient: Lazy<AuthClient>,

            getAuthOldTokenInteractor: Lazy<UserSessionUseCase>,
            removeAuthOldTokenInteractor: Lazy<UserSettingsUseCase>,

            retryingInterceptor: RetryingInterceptor,
        ): OkHttpClient {
            // AuthOldTokenSupplier with index 0 reads the stored token string, and with index 1 it
            // returns the AuthClient. The chain also gets the suspending lambda over the settings
            // use case.
            okHttpClientBuilder.addInterceptor(
                AuthInterceptorChain(
                    AuthOldTokenSupplier(getAuthOldTokenInteractor, 0),
                    AuthOldTokenSupplier(authClient, 1),
                    RemoveAuthOldTokenLambda(removeAuthOldTokenInteractor),
                )
            )

            val authClientSupplier = AuthOldTokenSupplier(authClient, 2)

            // The cast holds because index 2 falls into the supplier's else branch and returns an
            // AuthClient; OkHttp calls the authenticator on 401 replies.
            @Suppress("UNCHECKED_CAST")
            okHttpClientBuilder.authenticator(TokenAuthenticator(authClientSupplier as () -> AuthClient))

            okHttpClientBuilder.addInterceptor(
                AuthHeaderInterceptor(authClientSupplier)
            )

            okHttpClientBuilder.addInterceptor(retryingInterceptor)

            return okHttpClientBuilder.build()
        }
    }
}
