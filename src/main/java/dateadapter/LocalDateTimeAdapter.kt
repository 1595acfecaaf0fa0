/*
 * Gson adapter that reads and writes LocalDateTime as ISO-8601 local date-time text with no zone
 * or offset, mapping JSON null to and from a null value.
 */
package dateadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime

class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {
    override fun read(reader: JsonReader): LocalDateTime? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }

            else -> {
                val text: String = reader.nextString()
                try {
                    LocalDateTime.parse(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    override fun write(writer: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // toString drops zero seconds and nanos, e.g. 10:30 rather than 10:30:00, a form parse
        // still accepts.
        writer.value(value.toString())
    }
}
