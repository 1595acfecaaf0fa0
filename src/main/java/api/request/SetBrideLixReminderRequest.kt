/*
 * Carries one date string, sent as the JSON field "date".
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SetBrideLixReminderRequest(
    @SerializedName("date") val date: String
)
