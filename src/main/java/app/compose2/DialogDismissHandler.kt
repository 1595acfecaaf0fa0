/*
 * Function object that calls one of eight dismissable composables with the same onDismiss callback
 * and adjusted change bits, picking the target by mode. Mode 7, every higher value and any
 * negative value all reach the section host.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui6.ComposeDialogs
import app.ui.components.ComposeScreens
import app.ui6.FontProvider
import app.ui.components.InfoDialogs
import app.ui6.KeyDispatchUtils
import app.ui6.QuizScreens
import app.ui.items.ZenlaToSheet

/**
 * Recomposes the screen or dialog selected by [mode] with its callback.
 */
class DialogDismissHandler(
    private val changed: Int,
    private val mode: Int,
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (mode) {
            // ORing 1 sets bit 0 of the Compose changed mask, which marks the call as forced so
            // the callee recomposes instead of skipping. updateChangedFlags then normalizes the
            // mask before it is passed on.
            0 -> ComposeDialogs.DismissDialog(onDismiss, composer, updateChangedFlags(changed or 1))
            1 -> ComposeScreens.DismissableScreen(onDismiss, composer, updateChangedFlags(changed or 1))
            2 -> ZenlaToSheet.show(onDismiss, composer, updateChangedFlags(changed or 1))
            3 -> KeyDispatchUtils.showDismissDialog(onDismiss, composer, updateChangedFlags(changed or 1))
            4 -> InfoDialogs.InfoDialog(onDismiss, composer, updateChangedFlags(changed or 1))
            5 -> FontProvider.ConfirmDialog(onDismiss, composer, updateChangedFlags(changed or 1))
            6 -> FontProvider.DismissableDialog(onDismiss, composer, updateChangedFlags(changed or 1))
            7 -> QuizScreens.SectionHost(onDismiss, composer, updateChangedFlags(changed or 1))
            else -> {
                // This is the same target as mode 7, so an unknown mode still shows the section
                // host.
                QuizScreens.SectionHost(onDismiss, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
