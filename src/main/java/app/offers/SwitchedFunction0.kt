/*
 * Packs three unrelated no-argument actions into one function object chosen by branch, with up to
 * five untyped captured values cast back on each call. Branch 0 reloads the plan and then closes
 * the offer screen; branch 1 forwards to g9.m_2; every other branch moves the height wheels to the
 * stored height. A value of the wrong type makes the call throw ClassCastException.
 */
package app.offers

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.onboarding13.HeightPickerState
import app.onboarding3.GuidesViewModel
import app.onboarding3.ReloadPlanAction
import units2.MeasurementSystem
import app.runtime.launch
import app.slider.WheelPickerState
import units.FootInchValue
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * The meaning of stateA to stateE depends on branch, so each caller must pass them in the order
 * its branch casts them.
 */
internal class SwitchedFunction0(
    private val branch: Int,
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val stateE: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val guidesAViewModel = stateA as GuidesViewModel
                val navController = stateB as NavController
                val dismissRequest = stateC as () -> Unit
                val screenContentState = stateD as State<*>
                val popUpState = stateE as State<*>
                // The reload is launched before any navigation choice, so it starts on every path
                // of this branch.
                guidesAViewModel.launch(
                    invoke = ReloadPlanAction(
                        guidesAViewModel,
                        null
                    )
                )
                // The checks run in order: DISCOUNT content pops the back stack; otherwise a
                // visible pop-up is dismissed; only when neither holds is the hide screen shown.
                if (screenContentState.value == OfferType.DISCOUNT) {
                    navController.popBackStack()
                } else if (popUpState.value == Visibility.VISIBLE) {
                    dismissRequest.invoke()
                } else {
                    guidesAViewModel.hideScreenState.value = Visibility.VISIBLE
                }

                return Unit
            }
            // Passes the five values, cast in order, plus a trailing null to g9.m_2 and returns
            // its result unchanged.
            1 -> return g9.m_2(
                stateA as YearMonth,
                stateB as YearMonth,
                stateC as DayOfWeek,
                stateD as YearMonth,
                stateE as h9.e_2,
                null,
            )
            else -> {
                // Any branch other than 0 and 1, including negative values, lands here.
                val state = stateA as HeightPickerState
                val unitsState = stateB as WheelPickerState
                val footState = stateC as WheelPickerState
                val inchState = stateD as WheelPickerState
                val cmState = stateE as WheelPickerState
                // A null height skips the whole block, so the wheels keep their current selection.
                state.heightState.value?.toDouble()?.let { height ->
                    when (unitsState.isScrollingState.value) {
                        MeasurementSystem.METRIC -> {
                            // The height is cut to whole centimetres, e.g. 170.8 becomes 170.
                            cmState.selectItem(height.toInt())
                        }
                        MeasurementSystem.IMPERIAL -> {
                            // Centimetres to whole inches, then split into feet and inches
                            val inches = (height * 0.393701f).toInt()
                            // For 170 cm: 170 × 0.393701 ≈ 66.93, truncated to 66 inches, giving
                            // foot 5 and inch 6.
                            val (foot, inch) = FootInchValue(inches / 12, inches % 12)
                            footState.selectItem(foot)
                            inchState.selectItem(inch)
                        }
                        else -> Unit
                    }
                }
                return Unit
            }
        }
    }
}
