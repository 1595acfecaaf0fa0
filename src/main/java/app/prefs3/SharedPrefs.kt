/*
 * Stores and reads preference values of many types through one SharedPreferences instance.
 * putValue picks a storage form from the runtime type: Boolean, Float, Int, Long and String
 * directly, LocalDate and LocalDateTime as epoch milliseconds, anything else as Gson JSON, and
 * null as removal. getTyped reverses this from the requested class, reading through getIfPresent
 * so an absent key gives the caller's default.
 */
package app.prefs3

import android.content.SharedPreferences
import dateadapter.LocalDateAdapter
import dateadapter.LocalDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.reflect.KClass

object SharedPrefs {

    val gson: Gson = GsonBuilder().apply {
        registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
    }.create()

    /**
     * Runs the read only when the key exists, so the fallback values given to the typed getters
     * below never reach the caller.
     */
    fun getIfPresent(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Any?,
        action: () -> Any?
    ): Any? = if (preferences.contains(key)) action() else defaultValue

    fun getTyped(
        preferences: SharedPreferences,
        key: String,
        clazz: KClass<out Any>,
        default: Any?
    ): Any? {
        var d = default
        when (clazz) {
            Boolean::class -> {
                d = getIfPresent(preferences, key, d) {
                    preferences.getBoolean(key, false)
                }
            }
            Float::class -> {
                d = getIfPresent(preferences, key, d) {
                    preferences.getFloat(key, -1f)
                }
            }
            Int::class -> {
                d = getIfPresent(preferences, key, d) {
                    preferences.getInt(key, -1)
                }
            }
            Long::class -> {
                d = getIfPresent(preferences, key, d) {
                    preferences.getLong(key, -1)
                }
            }
            String::class -> {
                d = getIfPresent(preferences, key, d) {
                    preferences.getString(key, "")
                }
            }
            LocalDate::class -> {
                // Kind 0 makes DatePrefReader build a LocalDate and kind 1 a LocalDateTime; d also
                // serves as its result when the stored long is -1.
                d = getIfPresent(preferences, key, d, DatePrefReader(preferences, key, d, 0))
            }
            LocalDateTime::class -> {
                d = getIfPresent(preferences, key, d, DatePrefReader(preferences, key, d, 1))
            }
            else -> {
                // Any other type is stored as JSON.
                val value = getIfPresent(preferences, key, null) {
                    preferences.getString(key, "")
                } as String?
                if (value != null) with(gson.fromJson(value, TypeToken.get(clazz.java))) {
                    if (this != null) d = this
                }
            }
        }
        return d
    }

    fun putValue(
        preferences: SharedPreferences,
        key: String,
        value: Any?
    ) {
        preferences.edit().apply {
            // Example: LocalDate 1970-01-02 is stored as 86400000, its UTC midnight; a
            // LocalDateTime uses the system offset in force at that local time.
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is LocalDate -> putLong(
                    key,
                    value.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                )
                is LocalDateTime -> putLong(
                    key,
                    value.toInstant(ZoneId.systemDefault().rules.getOffset(value)).toEpochMilli()
                )
                else -> putString(key, gson.toJson(value))
            }
            // Writes asynchronously; later reads through the same preferences object see the new
            // value at once.
            apply()
        }
    }
}
