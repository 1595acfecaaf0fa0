/*
 * Routes a check change to one of two targets, chosen by kind. Kind 0 treats target as a Chip: it
 * updates the chip's group and then forwards the change to the chip's own listener. Any other kind
 * passes the new state to a CheckboxElement.
 */
package ui.chip

import android.widget.CompoundButton
import app.checkgroup.GroupCheckedListener
import app.forms.CheckboxElement
import com.google.android.material.chip.Chip

class CheckedChangeListener(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val chip = target as Chip
                val chipDrawable = chip.onCheckedChangeListenerInternal
                if (chipDrawable != null) {
                    // The internal listener must be a GroupCheckedListener, otherwise this throws
                    // ClassCastException.
                    val chipTextHelper = (chipDrawable as GroupCheckedListener).group
                    val wasChecked =
                        if (isChecked) chipTextHelper.checkChild(chip) else chipTextHelper.uncheckChild(chip,
                            chipTextHelper.selectionRequired)
                    // Dispatches to the group only when the check or uncheck call returns true.
                    if (wasChecked) {
                        chipTextHelper.dispatchCheckedStateChanged()
                    }
                }

                val listener = chip.onCheckedChangeListener
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked)
                }
            }

            else -> (target as CheckboxElement).onCheckedChange(isChecked)
        }
    }
}
