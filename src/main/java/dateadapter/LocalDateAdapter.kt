/*
 * Gson adapter that reads and writes LocalDate as ISO-8601 yyyy-MM-dd text and maps JSON null to
 * and from a null LocalDate.
 */
package dateadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate

class LocalDateAdapter : TypeAdapter<LocalDate>() {
    override fun read(reader: JsonReader): LocalDate? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> {
                val text: String = reader.nextString()
                try {
                    LocalDate.parse(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    override fun write(writer: JsonWriter, value: LocalDate?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // toString gives the ISO form that LocalDate.parse reads back, so write and read
        // round-trip.
        writer.value(value.toString())
    }
}
