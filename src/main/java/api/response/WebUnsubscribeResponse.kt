/*
 * Gson-mapped answer of the web-unsubscribe call: both the data object and its value may be null,
 * so callers check each level.
 */
package api.response

import com.google.gson.annotations.SerializedName

/** GET web-unsubscribe answers {"data": {"value": <Boolean>}}. */
class WebUnsubscribeResponse(@SerializedName("data") private val data: Data?) {

    fun data(): Data? = data

    class Data(@SerializedName("value") private val value: Boolean?) {
        fun value(): Boolean? = value
    }
}
