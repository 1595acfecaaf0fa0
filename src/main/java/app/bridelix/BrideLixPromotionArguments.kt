/*
 * Carries the one required plan type key that the promotion route is opened with, encoded by
 * BrideLixPromotionArgumentsSerializer.
 */
package app.bridelix

import kotlinx.serialization.Serializable

@Serializable(with = BrideLixPromotionArgumentsSerializer::class)
data class BrideLixPromotionArguments(val planTypeKey: String) {
    override fun toString(): String = "Arguments(planTypeKey=$planTypeKey)"
}
