/*
 * Renders ContentBox through the passed composer; the changed flags are read but not passed on.
 */
package app.dialog

import ui.ContentBox

object DialogVisibilityContent : yj.c_2 {
    override fun e(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A scope of another type throws ClassCastException.
        scope as y.v_2
        val composerValue = composer as androidx.compose.runtime.Composer?
        (changed as Number).toInt()
        ContentBox(null, composerValue, 0)
        return Unit
    }
}
