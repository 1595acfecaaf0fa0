/*
 * Builds the RetenoClientImpl from a context and a UserIdEventMapper, with its key, numeric id and
 * app id fixed in createSdk.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import analytics2.UserIdEventMapper
import app.push.RetenoClientImpl

class SdkProvider(
    val module: AppModule,
    val contextProvider: Provider<Context>,
    val interceptorProvider: Provider<UserIdEventMapper>,
) : Factory<RetenoClientImpl> {

    override fun get(): RetenoClientImpl {
        return createSdk(
            module = module,
            context = contextProvider.get(),
            interceptor = interceptorProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createSdk(
            module: AppModule,
            context: Context,
            interceptor: UserIdEventMapper,
        ): RetenoClientImpl {
            // The arguments are positional: context, key string, number, app id string, then the
            // mapper. This order must match the constructor.
            return RetenoClientImpl(
                context,
                "YOUR_RETENO_API_KEY",
                181888361,
                "YOUR_RETENO_APP_ID",
                interceptor,
            )
        }
    }
}
