/*
 * Stores the arguments of either a MonthHeader call or a PopupContent call in one shared set of
 * fields, so the call can be passed around and replayed as a no-argument composable. Each
 * constructor fixes kind and fills the same slots with its own types, and invoke casts them back
 * by kind.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.legal3.PopupContent
import app.ui6.MonthHeader
import java.time.YearMonth

// Calls the month header (kind 0) or the agreement popup (kind 1) again with the captured arguments.
class CalendarComposableLambda : @Composable () -> Unit {
    private val kind: Int
    /**
     * Holds the YearMonth for kind 0 and the checkbox callback for kind 1.
     */
    private val state: Any
    private val arg4: Boolean
    private val arg5: Boolean
    /**
     * Holds the previous-month stepper for kind 0 and the agreement text for kind 1.
     */
    private val arg1: Any
    private val arg2: () -> Unit
    private val arg3: Modifier

    // Change flags of the call that created this lambda.
    private val changed: Int

    constructor(
        month: YearMonth,
        arg4: Boolean,
        arg5: Boolean,
        goToPrevious: CalendarMonthStepper,
        goToNext: CalendarMonthStepper,
        arg3: Modifier,
        changed: Int
    ) {
        kind = 0
        state = month
        this.arg4 = arg4
        this.arg5 = arg5
        arg1 = goToPrevious
        arg2 = goToNext
        this.arg3 = arg3
        this.changed = changed
    }

    constructor(
        arg4: Boolean,
        onCheckboxClick: () -> Unit,
        arg5: Boolean,
        agreementText: String,
        onContinueClick: () -> Unit,
        arg3: Modifier,
        changed: Int
    ) {
        kind = 1
        this.arg4 = arg4
        state = onCheckboxClick
        this.arg5 = arg5
        arg1 = agreementText
        arg2 = onContinueClick
        this.arg3 = arg3
        this.changed = changed
    }

    @Composable
    override fun invoke() {
        when (kind) {
            // Any kind other than 0 takes the popup branch, and each cast holds only because one
            // constructor sets kind and the slot types together.
            0 -> MonthHeader(
                state as YearMonth,
                arg4,
                arg5,
                arg1 as CalendarMonthStepper,
                arg2 as CalendarMonthStepper,
                arg3
            )

            else -> PopupContent(
                arg4,
                state as () -> Unit,
                arg5,
                arg1 as String,
                arg2,
                arg3
            )
        }
    }
}
