package mapper

import app.datastore2.TypedValueMapper
import com.google.gson.Gson
import kotlin.reflect.KClass

/** Keeps an array of [type] in the store as one JSON string. */
class ArrayMapper<T : Any>(private val type: KClass<Array<T>>) : TypedValueMapper<Array<T>> {
    override fun read(value: Any): Any? = Gson().fromJson(value as String, type.java)

    override fun write(value: Any): Any? = Gson().toJson(value)
}
