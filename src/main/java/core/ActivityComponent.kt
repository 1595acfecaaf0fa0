package core

import androidx.lifecycle.Lifecycle
import app.debugmenu.BaseDebugActivity

/**
 * A per-activity helper that BaseDebugActivity attaches in onCreate with its own lifecycle.
 */
interface ActivityComponent {
    fun attach(activity: BaseDebugActivity, lifecycle: Lifecycle)
}
