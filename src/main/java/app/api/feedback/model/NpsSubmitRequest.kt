package app.api.feedback.model

import com.google.gson.annotations.SerializedName

/** One NPS entry as POST /v2/user/feedback takes it. */
data class NpsSubmitRequest(
    @SerializedName("app_name") val appName: String,
    @SerializedName("app_version_name") val appVersionName: String?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("app_build") val appBuild: String,
    @SerializedName("environment") val environment: String,
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("os_build") val osBuild: String,
    @SerializedName("is_tablet") val isTablet: Boolean,
    @SerializedName("region") val region: String,
    @SerializedName("sdk_version") val sdkVersion: Int,
    @SerializedName("language") val language: String,
    @SerializedName("answers") val answers: Map<String, String>,
)
