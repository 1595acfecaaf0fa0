/*
 * Captures one picker call so it can be replayed later as a composable function. Kind 0 calls
 * dialogHost.RangePickerDialog, and any other kind calls SingleValuePickerDialog, both with the
 * same stored title, data, listener and modifier. The incoming $changed is ignored in favor of the
 * stored changedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

class DialogListLambda(
    private val dialogHost: DialogScreens,
    private val title: String,
    private val dialogData: DialogData,
    private val selectedListener: (Any) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changedFlags: Int,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer,
        `$changed`: Int,
    ) {
        // Bit 1 is forced on before updateChangedFlags: changedFlags 6 becomes 7, while 7 stays 7.
        val changed = androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
        if (kind != 0) {
            dialogHost.SingleValuePickerDialog(
                title,
                dialogData,
                selectedListener,
                modifier,
                `$composer`,
                changed,
            )
        } else {
            dialogHost.RangePickerDialog(
                title,
                dialogData,
                selectedListener,
                modifier,
                `$composer`,
                changed,
            )
        }
    }
}
