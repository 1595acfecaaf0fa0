/*
 * Supplies the Gson used for JSON. Custom adapters make LocalDate and LocalDateTime values go
 * through them for reading and writing instead of through Gson's reflection.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.Factory
import java.time.LocalDate
import java.time.LocalDateTime
import dateadapter.LocalDateAdapter
import dateadapter.LocalDateTimeAdapter

/**
 * Provider for the [Gson] instance with adapters for [LocalDate] and [LocalDateTime].
 */
class GsonProvider(
    val module: AppModule,
) : Factory<Gson> {

    override fun get(): Gson {
        return createGson(
            module = module,
        )
    }

    companion object {
        @JvmStatic
        fun createGson(
            module: AppModule,
        ): Gson {
            // Each call builds a new Gson; registerTypeAdapter matches only the exact registered
            // types.
            return GsonBuilder()
                .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
                .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
                .create()
        }
    }
}
