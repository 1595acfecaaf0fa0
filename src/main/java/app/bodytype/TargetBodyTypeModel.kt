/*
 * Pairs a target body type with the resource ids used to show it.
 */
package app.bodytype

import onboarding4.BodyType

data class TargetBodyTypeModel(
    val targetBodyType: BodyType,
    val titleRes: Int,
    val imageRes: Int
)
