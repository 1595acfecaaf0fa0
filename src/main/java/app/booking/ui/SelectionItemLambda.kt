package app.booking.ui

import app.guides3.CallbackDispatcher
import app.ui6.DifficultyScreens
import app.training.Difficulty
import modifier.Modifier
import runtime.Composer
import runtime.RuntimeFunctions

/**
 * Restart block for the difficulty composables. switchId chooses which one is called again with
 * the stored arguments.
 */
class SelectionItemLambda(
    @JvmField val selected: Difficulty,
    @JvmField val onSelect: CallbackDispatcher,
    @JvmField val modifier: Modifier?,
    @JvmField val changedBits: Int,
    @JvmField val switchId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        when (switchId) {
            0 -> {
                // Bit 1 is set on the stored flags before they are passed back.
                val flags = RuntimeFunctions.updateChangedFlags(changedBits or 1)
                DifficultyScreens.DifficultyPicker(selected, onSelect, modifier, composer, flags)
            }
            else -> {
                val flags = RuntimeFunctions.updateChangedFlags(changedBits or 1)
                DifficultyScreens.DifficultyList(selected, onSelect, modifier, composer, flags)
            }
        }
    }
}
