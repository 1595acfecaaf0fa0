package onboarding4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param zones - Problem zones.
 * @param key - Key, defaults to the key of the first zone.
 * @param imgOverlay - Overlay image resource id.
 * @param titleRes - Title string resource id.
 */
@Serializable
@SerialName("com.bralerio.onboarding.domain.model.ObProblemZoneB")
data class ObProblemZoneB(
    val zones: List<ObProblemZone>,
    val key: String = zones.first().key,
    @DrawableRes val imgOverlay: Int,
    @StringRes val titleRes: Int,
)
