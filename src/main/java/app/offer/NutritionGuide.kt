package app.offer

import androidx.annotation.StringRes

/**
 * A nutrition guide offered on the guides screen: its internal name (the guide id the purchase
 * reports) and the string resource of its shown name.
 */
data class NutritionGuide(
    val internalName: String,
    @StringRes private val guideName: Int,
) {
    @StringRes
    fun getGuideName(): Int = guideName
}
