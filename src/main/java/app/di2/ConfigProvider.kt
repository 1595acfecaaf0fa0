package app.di2

import android.content.Context

/**
 * Provider for [i7.f_2].
 */
class ConfigProvider(
    val module: AppModule,
    val contextProvider: kj.a_2<Context>,
) : jj.d_2<i7.f_2> {

    override fun get(): i7.f_2 {
        return createConfig(
            module = module,
            context = contextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createConfig(
            module: AppModule,
            context: Context,
        ): i7.f_2 {
            // The application context is preferred so that no short-lived context is retained; the
            // given context is used only if that is null.
            return i7.f_2(i7.j_2(context.applicationContext ?: context))
        }
    }
}
