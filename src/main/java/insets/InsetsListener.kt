package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Hands each dispatch of window insets to [callback] and passes the insets on unchanged.
 */
class InsetsListener(private val callback: (WindowInsetsCompat) -> Unit) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        callback(insets)
        return insets
    }
}
