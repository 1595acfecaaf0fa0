/*
 * Holds the plan-choosing screen's state: a loading flag, the current and new plan types, and the
 * gender.
 */
package zenvetec

import app.gender.Gender
import app.mvi.StateSignal
import app.navigation.PlanType

data class ChoosePlanState(
  val loading: Boolean,
  val currentZenveTec: PlanType,
  val newZenveTec: PlanType,
  val gender: Gender,
) : StateSignal {
  companion object {
    /**
     * Both plan types start as CLASSIC, so they differ only once newZenveTec is changed.
     */
    val DEFAULT = ChoosePlanState(
      loading = false,
      currentZenveTec = PlanType.CLASSIC,
      newZenveTec = PlanType.CLASSIC,
      gender = Gender.DEFAULT,
    )
  }
}
