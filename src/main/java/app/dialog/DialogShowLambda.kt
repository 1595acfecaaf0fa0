package app.dialog

import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * Holds every argument for ConfirmDialog so the call can be made later as a (Y.o_2, Int) -> Unit.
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
    private val modifier: k0.p_2,
    private val content: ((Y.o_2, Int) -> Unit)?,
    private val messageColor: Long,
    private val isCancelable: Boolean,
    private val buttonColor: Long,
    private val buttonEnabled: Boolean,
    private val options: j1.w_2,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) : (Y.o_2, Int) -> Unit {
    override fun invoke(
        `$composer`: Y.o_2,
        `$changed`: Int,
    ) {
        // Bit 0 is forced on in the first stored flag word only. changedFlags2 goes to N without
        // it, and defaultFlags is passed as stored.
        val changed = Y.w_2.N(changedFlags or 1)
        var changed1 = Y.w_2.N(changedFlags2)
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
