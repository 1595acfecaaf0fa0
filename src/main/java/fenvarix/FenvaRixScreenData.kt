/*
 * Bundles a screen's main image resource, its optional padding (none by default) and the face
 * zones it shows.
 */
package fenvarix

import androidx.compose.foundation.layout.PaddingValues
import onboarding4.FaceZone

internal data class FenvaRixScreenData(
    val mainImageRes: Int,
    val mainImagePadding: PaddingValues = PaddingValues(),
    val zones: List<FaceZone>,
)
