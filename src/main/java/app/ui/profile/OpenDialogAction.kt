/*
 * Maps a fixed index onto a profile dialog type and passes it to the shared handler, which must be
 * built with case 0 because only that case casts its argument to ProfileDialogType.
 */
package app.ui.profile

/**
 * The dialog action handler.
 */
class OpenDialogAction(
    private val openBottomDialog: ScreenActionHandler,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Indices 0 to 3 pick gender, age, height and weight; any other index, including
        // negatives, falls back to units.
        when (caseIndex) {
            0 -> openBottomDialog.invoke(ProfileDialogType.DialogGender)
            1 -> openBottomDialog.invoke(ProfileDialogType.DialogAge)
            2 -> openBottomDialog.invoke(ProfileDialogType.DialogHeight)
            3 -> openBottomDialog.invoke(ProfileDialogType.DialogWeight)
            else -> openBottomDialog.invoke(ProfileDialogType.DialogUnits)
        }
    }
}
