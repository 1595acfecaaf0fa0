/*
 * Gson model of a screen's remote configuration. Each JSON key maps through SerializedName to a
 * nullable property, so keys absent from the payload stay null. Two keys hold nested objects: a
 * payment modification holding a navigation bar style, and an occasion modification holding an
 * occasion title. The rest are plain strings or one boolean.
 */
package app.screenconfig

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * fields left unset keep null.
 */
data class ScreenConfigApiModel(
    @SerializedName("showTargetWeight") val showTargetWeight: Boolean? = null,
    @SerializedName("skipPosition") val skipPosition: String? = null,
    @SerializedName("videoLink") val videoLink: String? = null,
    @SerializedName("videoLinkMale") val videoLinkMale: String? = null,
    @SerializedName("selectionColor") val selectionColor: String? = null,
    @SerializedName("title_modification") val titleModification: String? = null,
    @SerializedName("modification") val modification: String? = null,
    @SerializedName("step_1_modification") val step1Modification: String? = null,
    @SerializedName("step_3_modification") val step3Modification: String? = null,
    @SerializedName("icons") val iconsModification: String? = null,
    @SerializedName("product_title")val productTitle: String? = null,
    @SerializedName("paymentModification") val paymentModification: PaymentModification? = null,
    @SerializedName("fat") val fat: String? = null,
    @SerializedName("occasion_modification") val occasionModification: OccasionModification? = null,
    @SerializedName("title_happy_weight") val titleHappyWeight: String? = null,
    @SerializedName("options_motivation") val optionsMotivation: String? = null,
    @SerializedName("emoji") val emoji: String? = null,
    @SerializedName("clothes")val clothes: String? = null,
    @SerializedName("options") val options: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("layout") val layout: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("wellfunnel_url") val wellfunnelUrl: String? = null
) {


    // Nested payment override, read from the JSON path paymentModification.navBar.style.
    data class PaymentModification(
        @SerializedName("navBar") val navBar: NavBar?
    ) {
        data class NavBar(@SerializedName("style") val style: String?)
    }

    // Read from the title_occasion key inside the occasion_modification object.
    data class OccasionModification(@SerializedName("title_occasion") val titleOccasion: String?)

}
