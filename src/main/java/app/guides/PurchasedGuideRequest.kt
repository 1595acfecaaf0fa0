/*
 * Gson request body that sends a list of strings under the data key.
 */
package app.guides

import com.google.gson.annotations.SerializedName

data class PurchasedGuideRequest(
    @SerializedName("data") val data: List<String>
)
