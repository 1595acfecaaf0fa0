package app.flow.json

import app.zenleto.model.ScreenDataApiModel
import app.zenleto.model.ZenletoFlowApiModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson fills Kotlin models without their constructors, so a flow or screen the server sends
 * without its name or identifier would hold null where Kotlin expects none. This factory fails
 * such a read with a JsonParseException instead; other types pass through untouched.
 */
class JsonInterceptor : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw != ZenletoFlowApiModel::class.java && raw != ScreenDataApiModel::class.java) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                val value = delegate.read(reader)
                // Read through Java, where a missing non-null field shows as null.
                val missing = when (value) {
                    is ZenletoFlowApiModel -> (value.flowName as String?) == null
                    is ScreenDataApiModel -> (value.identifier as String?) == null
                    else -> false
                }
                if (missing) throw JsonParseException("${raw.simpleName} without its required name")
                return value
            }
        }
    }
}
