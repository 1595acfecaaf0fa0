/*
 * Builds the Retrofit instance from the environment's base URL, the injected Gson for bodies, an
 * error call adapter and the authenticated OkHttpClient.
 */
package app.di2

import app.branch.DebugEnvironmentProvider
import app.network.ApiErrorCallAdapterFactory
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    val module: ProvidersModule,
    val gsonProvider: Provider<Gson>,
    val environmentProvider: Provider<DebugEnvironmentProvider>,
    val okHttpClientProvider: Provider<OkHttpClient>,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        return createRetrofit(
            module = module,
            gson = gsonProvider.get(),
            environmentProvider = environmentProvider.get(),
            okHttpClient = okHttpClientProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun createRetrofit(
            module: ProvidersModule,
            gson: Gson,
            environmentProvider: DebugEnvironmentProvider,
            okHttpClient: OkHttpClient
        ): Retrofit {
            val builder = Retrofit.Builder()
            // Retrofit's baseUrl throws IllegalArgumentException if the string isn't a valid HTTP
            // URL or if its path doesn't end in a slash, so a bad environment fails here.
            builder.baseUrl(environmentProvider.getEnvironment().baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            // Error replies of calls that return their body raise ApiException with the status.
            builder.addCallAdapterFactory(ApiErrorCallAdapterFactory())
            // Every call goes through this client, so each one gets all the interceptors and the
            // authenticator set on it.
            builder.client(okHttpClient)
            return builder.build()
        }
    }
}
