package app.di2

import android.content.Context

/**
 * Provider for the app update manager [c7.b_2].
 */
class ManagerProvider(
    val module: AppModule,
    val contextProvider: kj.a_2<Context>,
) : jj.d_2<c7.b_2> {

    override fun get(): c7.b_2 {
        return createManager(
            module = module,
            context = contextProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createManager(
            module: AppModule,
            context: Context,
        ): c7.b_2 {
            // the shared component is created once and reused
            val component = synchronized(c7.d_2::class.java) {
                if (c7.d_2.a == null) {
                    c7.d_2.a = t8.c_2(c7.i_2(context.applicationContext ?: context))
                }
                c7.d_2.a
            }
            // This cast throws ClassCastException if the component holds a different type.
            val manager = (component.e as d7.c_2).zza() as c7.b_2
            i6.a5.a(manager)
            return manager
        }
    }
}
