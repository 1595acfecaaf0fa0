/*
 * Passes the view model's logout events and Unit to CommonUtils.collectThenProcess and suspends
 * until it returns.
 */
package app.debugmenu

import app.util2.CommonUtils

suspend fun reloadAppSignal(owner: DebugMenuViewModel) {
    CommonUtils.collectThenProcess(owner.logoutEvents, Unit)
}
