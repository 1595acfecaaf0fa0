/*
 * Serializable value for one face zone: a key plus string and drawable resource ids for its title
 * and overlay image.
 */
package onboarding4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.onboarding.domain.model.FaceZone")
data class FaceZone(
    val key: String,
    @StringRes val titleRes: Int,
    @DrawableRes val overlayImageRes: Int,
)
