package debugmenu

import android.content.Context

/**
 * One section of the debug menu: [id] keys its stored state and its view, [title] is shown on its
 * header; [populate] adds the section's items.
 */
abstract class Screen(val id: String, val title: String) {
    abstract suspend fun populate(menu: DebugMenuScope, context: Context)
}
