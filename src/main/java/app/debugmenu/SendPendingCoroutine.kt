/*
 * Emits Unit on the clear events through CommonUtils.emitValue instead of emitting directly.
 */
package app.debugmenu

import app.util2.CommonUtils

internal suspend fun DebugMenuViewModel.sendPendingCoroutine() {
    CommonUtils.emitValue(_clearEvents, Unit)
}
