/*
 * Turns a value picked in a sheet into the matching personal-details action, chosen by variant,
 * and then closes the sheet.
 */
package app.ui.profile

import account.PersonalDetailsAction
import units2.MeasurementSystem
import app.gender.Gender

/**
 * Forwards a picked value as the matching [PersonalDetailsAction] and then closes the sheet.
 */
class EventForwardingLambda(
    val onEvent: Function1<PersonalDetailsAction, Unit>,
    val onClose: SheetLaunchAction,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> onEvent(PersonalDetailsAction.OnUpdateHeight(it as Double))
            1 -> onEvent(PersonalDetailsAction.OnUpdateGender(it as Gender))
            2 -> onEvent(PersonalDetailsAction.OnUpdateUnits(it as MeasurementSystem))
            3 -> onEvent(PersonalDetailsAction.OnUpdateAge(it as Int))
            else -> onEvent(PersonalDetailsAction.OnUpdateWeight(it as Double))
        }
        // Closing runs only after onEvent returns, so a failed cast, for example variant 3 given a
        // Double, skips it and the sheet stays open.
        onClose()
    }
}
