/*
 * Combines app-level identifiers with a FunnelData object into one body with two required
 * top-level keys, app_data and funnel_data.
 */
package api.request

import com.google.gson.annotations.SerializedName
import funnel.FunnelData

data class WellfunnelSignUpRequest(
    @SerializedName("app_data")
    val appData: AppData,
    @SerializedName("funnel_data")
    val funnelData: FunnelData,
) {
    /**
     * Only appsflyerId is non-null, and none of the five properties has a default, so every
     * argument must be given explicitly.
     */
    data class AppData(
        @SerializedName("appsflyer_id")
        val appsflyerId: String,
        @SerializedName("ab_control")
        val abControl: Int?,
        @SerializedName("firebase_token")
        val firebaseToken: String?,
        @SerializedName("currency_marker")
        val currencyMarker: String?,
        @SerializedName("reteno_contact_id")
        val retenoContactId: Long?,
    )
}
