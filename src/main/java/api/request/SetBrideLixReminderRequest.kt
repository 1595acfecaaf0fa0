package api.request

import G8.SerializedName

/**
 * The date is kept as a String. Its format is not checked here.
 */
data class SetBrideLixReminderRequest(
    @SerializedName("date") val date: String
)
