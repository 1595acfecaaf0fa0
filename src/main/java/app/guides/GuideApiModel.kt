/*
 * Gson model for one guide in the extra-purchases response; each property is bound to the
 * snake_case key in its annotation, and only downloadUrl is declared nullable.
 */
package app.guides

import com.google.gson.annotations.SerializedName

data class GuideApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("download_url") val downloadUrl: String?,
    @SerializedName("internal_name") val internalName: String,
    @SerializedName("is_purchased") val isPurchased: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("preview") val preview: String,
    @SerializedName("android_product") val androidProduct: String,
)
