/*
 * Bundles a pose's resource ids, video URL and optional PainArea.
 */
package pose

import onboarding4.PainArea

data class RecommendedPoseModel(
    val previewImageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val videoUrl: String,
    val zone: PainArea? = null
)
