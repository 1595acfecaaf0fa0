/*
 * Opens its bottom sheet fully expanded. While resumed, it keeps a state callback attached that
 * holds the sheet expanded. It also routes window insets on the root view through an insets
 * listener.
 */
package app.sheet

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.View
import bottomsheet.ViewBindingBottomSheetFragment
import callback.InsetsCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import insets.InsetsListener
import app.databinding.DialogDebugMenuBinding

abstract class BaseBottomSheetFragment<VB : DialogDebugMenuBinding> : ViewBindingBottomSheetFragment<VB>() {
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * One instance is kept, so the same callback is added in onResume and removed in onPause.
     */
    private val bottomSheetCallback = SheetStateCallback()

    override fun onResume() {
        super.onResume()
        bottomSheetBehavior?.let { behavior ->
            // addBottomSheetCallback adds the callback only when it is not registered yet.
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The behavior belongs to the destroyed view, so the reference is dropped; a new one is
        // looked up in onViewCreated.
        bottomSheetBehavior = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This stays null when there is no dialog or no design_bottom_sheet view, and then the
        // resume and pause hooks do nothing.
        bottomSheetBehavior = dialog?.findViewById<View?>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED } }

        val listener = InsetsListener(InsetsCallback(view, 3))

        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        // Asks for a new insets pass, so the listener just installed receives the current insets.
        view.requestApplyInsets()
    }
}
