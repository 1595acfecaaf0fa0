package app.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A property kept in [prefs] under [key]: Boolean, Int, Long, Float, String and string sets are
 * stored as they are, any other type as JSON. Reads [default] while the key is absent.
 */
class ValuePref<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val type: KClass<*>,
    private val default: T,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!prefs.contains(key)) return default
        @Suppress("UNCHECKED_CAST")
        return readPref(prefs, key, type) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePref(prefs, key, value)
    }
}

/**
 * A nullable property kept in [prefs] under [key]; null while the key is absent, and setting null
 * removes the key.
 */
class StringPref<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val type: KClass<*>,
) : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        if (!prefs.contains(key)) return null
        @Suppress("UNCHECKED_CAST")
        return readPref(prefs, key, type) as T?
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        writePref(prefs, key, value)
    }
}

private val gson = Gson()

internal fun readPref(prefs: SharedPreferences, key: String, type: KClass<*>): Any? = when (type) {
    Boolean::class -> prefs.getBoolean(key, false)
    Int::class -> prefs.getInt(key, 0)
    Long::class -> prefs.getLong(key, 0L)
    Float::class -> prefs.getFloat(key, 0f)
    String::class -> prefs.getString(key, null)
    Set::class -> prefs.getStringSet(key, emptySet())?.toSet()
    else -> prefs.getString(key, null)?.let { gson.fromJson(it, type.java) }
}

internal fun writePref(prefs: SharedPreferences, key: String, value: Any?) {
    val editor = prefs.edit()
    @Suppress("UNCHECKED_CAST")
    when (value) {
        null -> editor.remove(key)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is String -> editor.putString(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> editor.putString(key, gson.toJson(value))
    }
    editor.apply()
}
