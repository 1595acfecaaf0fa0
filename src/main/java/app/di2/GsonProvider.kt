package app.di2

import java.time.LocalDate
import java.time.LocalDateTime
import dateadapter.LocalDateAdapter
import dateadapter.LocalDateTimeAdapter

/**
 * Provider for the [F8.g_2] instance with adapters for [LocalDate] and [LocalDateTime].
 */
class GsonProvider(
    val module: AppModule,
) : jj.d_2<F8.g_2> {

    override fun get(): F8.g_2 {
        return createGson(
            module = module,
        )
    }

    companion object {
        @JvmStatic
        fun createGson(
            module: AppModule,
        ): F8.g_2 {
            // Each call builds a new instance, with the LocalDate and LocalDateTime adapters
            // registered before the build.
            return F8.h_2()
                .b(LocalDate::class.java, LocalDateAdapter())
                .b(LocalDateTime::class.java, LocalDateTimeAdapter())
                .a()
        }
    }
}
