/*
 * Both kind values run the same pair in the same order, so kind only tags the instance and changes
 * no behavior.
 */
package app.dialog

// Runs the button's action, then dismisses the dialog.
class ActionPairCallback(
    private val onNegative: () -> Unit,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                onNegative()
                onDismiss()
            }
            else -> {
                onNegative()
                onDismiss()
            }
        }
    }
}
