/*
 * Replays a ConfirmDialog call on dialogHost against whatever composer invoke receives, using the
 * stored values in the same order as the fields. Three flag words travel with the call. The first
 * has bit 1 forced on, the first two pass through updateChangedFlags, and defaultFlags is handed
 * over unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * Holds every argument for ConfirmDialog so the call can be made later as a (androidx.compose.runtime.Composer, Int) -> Unit.
 * The $changed given to invoke is not used; only the stored flag words are passed on.
 */
class DialogShowLambda(
    private val dialogHost: DialogScreens,
    private val title: ResourceString,
    private val message: UiText,
    private val positiveButtonTitle: ResourceString,
    private val negativeButtonTitle: ResourceString,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val content: ((androidx.compose.runtime.Composer, Int) -> Unit)?,
    private val messageColor: Long,
    private val isCancelable: Boolean,
    private val buttonColor: Long,
    private val buttonEnabled: Boolean,
    private val options: androidx.compose.ui.window.DialogProperties,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer,
        `$changed`: Int,
    ) {
        // Example: changedFlags 0 becomes 1 here, while 5 already has the bit and stays 5 before
        // updateChangedFlags.
        val changed = androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
        // changedFlags2 is not combined with 1, so only the first flag word carries the forced
        // bit.
        var changed1 = androidx.compose.runtime.updateChangedFlags(changedFlags2)
        // The argument order must match ConfirmDialog's parameters exactly, because messageColor
        // and buttonColor are both Long and a swap would still compile.
        dialogHost.ConfirmDialog(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            onPositive,
            onNegative,
            onDismiss,
            modifier,
            content,
            messageColor,
            isCancelable,
            buttonColor,
            buttonEnabled,
            options,
            `$composer`,
            changed,
            changed1,
            defaultFlags,
        )
    }
}
