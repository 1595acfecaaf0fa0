/*
 * Runs when the sheet dialog is first shown: it looks up the dialog's sheet view, sets its layout
 * height to fill the parent and puts its behavior into the expanded state.
 */
package app.screenrecorder

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Stretches the bottom sheet to full height and expands it once the dialog is shown.
internal class BottomSheetExpandListener(
    private val fragment: DebugMenuDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast assumes the dialog is a BottomSheetDialog and throws ClassCastException for any
        // other dialog type.
        val dialogSheet =
            (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If the sheet view is not found, the dialog is left unchanged.
        if (dialogSheet != null) {
            val behavior = BottomSheetBehavior.from(dialogSheet)
            val layoutParams = dialogSheet.layoutParams

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogSheet.layoutParams = layoutParams

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
