/*
 * Bundles a WeightCategory with the Int values imgRes and titleRes as one immutable model.
 */
package app.bodytype2

import onboarding4.WeightCategory

data class ActualBodyTypeModel(
    val actualBodyType: WeightCategory,
    val imgRes: Int,
    val titleRes: Int
)
