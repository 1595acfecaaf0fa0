/*
 * Inflates the debug menu dialog's layout and keeps its close button, search field, sections
 * container and progress view. The companion's inflate functions are the only way to build one.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import app.R

/**
 * View binding of res/layout/dialog_debug_menu.xml.
 */
class DialogDebugMenuBinding private constructor(
    val root: View,
    val btnClose: ImageButton,
    val etSearch: EditText,
    val layoutSectionsContainer: LinearLayout,
    val layoutProgressBar: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): DialogDebugMenuBinding = inflate(inflater, null, false)

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogDebugMenuBinding {
            // The view is inflated unattached so the parent only supplies layout params. Attaching
            // happens on the next line, and does nothing when the parent is null.
            val root = inflater.inflate(R.layout.dialog_debug_menu, parent, false)
            if (attachToParent) parent?.addView(root)
            // If the layout lacks any of the four ids, the `!!` on that lookup throws
            // NullPointerException here.
            return DialogDebugMenuBinding(
                root,
                root.findViewById<ImageButton>(R.id.btn_close)!!,
                root.findViewById<EditText>(R.id.et_search)!!,
                root.findViewById<LinearLayout>(R.id.layout_sections_container)!!,
                root.findViewById<View>(R.id.layout_progress_bar)!!,
            )
        }
    }
}
