package callback

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the bottom of [view] by the insets of the types in [typeMask] (3: status and navigation
 * bars), so a bottom sheet's content stays clear of the navigation bar.
 */
class InsetsCallback(private val view: View, private val typeMask: Int) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        view.updatePadding(bottom = insets.getInsets(typeMask).bottom)
    }
}
