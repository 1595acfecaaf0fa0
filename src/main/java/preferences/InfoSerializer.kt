/*
 * Converts stored reminder settings to and from JSON through one shared Gson. Its only custom
 * adapter writes LocalTime as ISO text. Callers pass the concrete StrategyInfo subclass, so both
 * directions use that subclass's fields rather than the sealed parent's.
 */
package preferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalTime

/**
 * JSON form of a StrategyInfo of a given class; times are written as ISO local times ("19:05").
 */
object InfoSerializer {

    /**
     * Built once, so every serialize and deserialize call uses the LocalTime adapter below.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalTime::class.java, object : TypeAdapter<LocalTime>() {
            override fun write(out: JsonWriter, value: LocalTime?) {
                // A null time becomes JSON null, not a string. LocalTime.of(19, 5) is written as
                // "19:05".
                if (value == null) out.nullValue() else out.value(value.toString())
            }

            override fun read(reader: JsonReader): LocalTime? {
                // A JSON null is consumed and read as null, so the field stays null. Any other
                // text that is not a time makes LocalTime.parse throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                return LocalTime.parse(reader.nextString())
            }
        })
        .create()

    /** Throws com.google.gson.JsonParseException when [dataJson] is not a [classInfo]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> deserialize(classInfo: Class<out StrategyInfo?>, dataJson: String): T =
        gson.fromJson(dataJson, classInfo) as T

    /**
     * The given class decides which fields are written. For TimeInfo, these are enabled and time.
     */
    fun serialize(classInfo: Class<out StrategyInfo?>, info: StrategyInfo): String =
        gson.toJson(info, classInfo)
}
