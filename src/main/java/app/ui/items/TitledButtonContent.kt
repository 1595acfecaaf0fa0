/*
 * Stores a button's title, modifier, click callback and changed flags. When invoked, it re-runs
 * one of two titled-button composables with those stored values. The two constructors differ only
 * in parameter order and in the variant they set, so argument order at the call site decides which
 * button is re-run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.items

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonComposables
import app.ui.strings.UiText

// Restart lambda for a titled button; the variant picks which button composable is re-run.
class TitledButtonContent : Function2<Composer, Int, Unit> {
    @JvmField val variant: Int
    @JvmField val title: UiText
    @JvmField val modifier: Modifier?
    @JvmField val onClick: () -> Unit
    @JvmField val changed: Int

    /**
     * Sets variant 0, which re-runs the ComposeDialogs2 button.
     */
    constructor(title: UiText, modifier: Modifier?, onClick: () -> Unit, changed: Int) {
        variant = 0
        this.title = title
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    /**
     * Sets variant 1, which re-runs the ButtonComposables button; invoke sends any variant other
     * than 0 to that button as well.
     */
    constructor(title: UiText, onClick: () -> Unit, modifier: Modifier?, changed: Int) {
        variant = 1
        this.title = title
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                // Bit 0 is set on the stored flags before updateChangedFlags; for example, stored
                // flags of 4 become 5.
                ComposeDialogs2.titledButton(updateChangedFlags(changed or 1), title, composer, modifier, onClick)
            }

            else -> {
                ButtonComposables.titledButton(updateChangedFlags(changed or 1), title, composer, modifier, onClick)
            }
        }
    }
}
