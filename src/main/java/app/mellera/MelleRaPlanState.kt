/*
 * Immutable StateSignal that holds the selected and recommended PlanType; types defaults from
 * gender, so passing only gender also sets the list.
 */
package app.mellera

import app.gender.Gender
import app.mvi.StateSignal
import app.navigation.PlanType

data class MelleRaPlanState(
    val selectedZenveTec: PlanType,
    val recommendedZenveTec: PlanType,
    val showGeneralMaleFlow: Boolean,
    val gender: Gender = Gender.DEFAULT,
    val screenDataModel: ScreenDataModel? = null,
    val types: List<PlanType> = PlanType.typesFor(gender),
    val isLoading: Boolean = false,
) : StateSignal
