/*
 * Stores the arguments of one composable call and, when Compose invokes it with a composer, calls
 * that composable again with the same arguments. The three constructors fill the shared fields,
 * and `variant` decides what `first` and `second` hold; `invoke` casts them back to the types that
 * variant's composable expects. The `changedFlags` argument passed to `invoke` is not read, and
 * the stored `changed` mask is used instead.
 */
package app.mapping3

import U9.SolteBexDayModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui6.OtpInput
import lj.LambdaBase
import app.nps.compose.TitledList
import app.ui.status.ExpandableSection
import app.ui.status.SectionState

// Restart callback shared by several composables; `variant` selects which one is recomposed.
@Suppress("UNCHECKED_CAST")
class ContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Only the first constructor takes the variant as an argument, so 0, 3, 4 and any other value
     * can only come from it; 1 and 2 are fixed by the other two constructors.
     */
    val variant: Int
    val first: Any?
    val flag: Boolean
    val secondFlag: Boolean
    val second: Any?
    val modifier: Modifier
    val changed: Int

    constructor(first: Any?, flag: Boolean, secondFlag: Boolean, second: LambdaBase, modifier: Modifier, changed: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.flag = flag
        this.secondFlag = secondFlag
        this.second = second
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Sets variant 1, so `first` holds a String and `second` a List, which are the types the casts
     * in invoke expect.
     */
    constructor(text: String, items: List<*>, flag: Boolean, secondFlag: Boolean, modifier: Modifier, changed: Int) {
        variant = 1
        first = text
        second = items
        this.flag = flag
        this.secondFlag = secondFlag
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Sets variant 2. Here `secondFlag` comes after `modifier` in the argument list, which matches
     * the order ExpandableSection.Section takes them in.
     */
    constructor(state: SectionState, flag: Boolean, onExpand: Function1<*, *>, modifier: Modifier, secondFlag: Boolean, changed: Int) {
        variant = 2
        first = state
        this.flag = flag
        second = onExpand
        this.modifier = modifier
        this.secondFlag = secondFlag
        this.changed = changed
    }

    /**
     * Each branch ORs 1 into `changed` before passing it through updateChangedFlags; bit 0 of the
     * changed mask tells Compose to run the restarted call rather than skip it. If a variant is
     * paired with the wrong field types, the casts throw ClassCastException.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                val currentSelectedDay = first as SolteBexDayModel
                val onInfoClick = second as () -> Unit
                val updatedFlags = updateChangedFlags(changed or 1)
                DayInfo.Card(currentSelectedDay, flag, secondFlag, onInfoClick, modifier, composer, updatedFlags)
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                TitledList.Content(first as String, second as List<*>, flag, secondFlag, modifier, composer, updatedFlags)
            }
            2 -> {
                val state = first as SectionState
                val onExpand = second as Function1<Any?, Unit>
                val updatedFlags = updateChangedFlags(changed or 1)
                ExpandableSection.Section(state, flag, onExpand, modifier, secondFlag, composer, updatedFlags)
            }
            3 -> {
                // Unlike variant 2, this needs the Filled subtype of SectionState and passes
                // `secondFlag` before `onExpand`.
                val state = first as SectionState.Filled
                val onExpand = second as Function1<Any?, Unit>
                val updatedFlags = updateChangedFlags(changed or 1)
                ExpandableSection.FilledSection(state, flag, secondFlag, onExpand, modifier, composer, updatedFlags)
            }
            else -> {
                val otp = first as String
                val onOtpChange = second as Function1<Any?, Unit>
                val updatedFlags = updateChangedFlags(changed or 1)
                OtpInput.OtpField(otp, flag, secondFlag, onOtpChange, modifier, composer, updatedFlags)
            }
        }
    }
}
