/*
 * Builds a SignUpRequest from a User plus values gathered outside it. transform only delegates to
 * the companion toRequest, so callers can use either an instance or the companion function. Gender
 * falls back to Gender.DEFAULT. Height and weight come from the User helpers with rounding, while
 * target weight is converted back to metric here.
 */
package app.profile

import api.request.SignUpRequest
import app.gender.Gender
import app.onboarding11.User
import app.util2.CommonUtils
import app.util2.DateFormats
import app.util3.Transformer
import core.UnitConverter
import units2.MeasurementSystem

class UserParamsMapper : Transformer<UserParamsMapper.Params, SignUpRequest> {

    /**
     * Bundles the user with request-only values; every extra is nullable and is passed through
     * unchanged.
     */
    data class Params(
        val user: User,
        val currencyCode: String?,
        val firebaseToken : String?,
        val abControl : Int?,
        val abTestName: String?,
        val branch: String?
    )

    companion object {
        fun toRequest(from: Params) : SignUpRequest {
            val user = from.user
            // A null list stays null here, though users built by ProfileDtoMapper.toUser always
            // carry a list.
            val problemZones = user.problemZones?.map { it.key }
            // The target weight goes from the user's unit system to METRIC, the reverse of the
            // conversion in ProfileDtoMapper.toUser.
            return SignUpRequest(
                gender = CommonUtils.orDefault(user.gender, Gender.DEFAULT).key,
                birthday = user.birthday?.let { DateFormats.formatDateTime(it) },
                height = user.getHeightIn(rounded = true),
                weight = user.getWeightIn(rounded = true),
                targetWeight = user.targetWeight?.let { targetWeight ->
                    UnitConverter.convertWeight(
                        targetWeight.toDouble(),
                        from = user.units,
                        to = MeasurementSystem.METRIC,
                        isSafe = true
                    )
                },
                units = user.units.key,
                fitnessLevel = user.fitnessLevel?.key,
                problemZones = problemZones,
                currencyMarker = from.currencyCode,
                retenoContactId = user.retenoContactId,
                firebaseToken = from.firebaseToken,
                abControl = from.abControl,
                analytics = if(from.branch != null) {
                    // Gender is sent a second time inside analytics, with the same DEFAULT
                    // fallback.
                    SignUpRequest.Analytics(
                        branch = from.branch,
                        abTestName = from.abTestName,
                        gender = CommonUtils.orDefault(user.gender, Gender.DEFAULT).key
                    )
                } else {
                    // With no branch, analytics is left out even when abTestName is set.
                    null
                }
            )
        }
    }

    override fun transform(from: Params): api.request.SignUpRequest {
        return toRequest(from)
    }
}
