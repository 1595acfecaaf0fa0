/*
 * Callable action that passes the host's tipEvents and Unit to CommonUtils.collectThenProcess.
 */
package app.onboarding3

import app.util2.CommonUtils

class ReloadPlanAction(private val host: GuidesViewModel) {
    suspend operator fun invoke() {
        CommonUtils.collectThenProcess(host.tipEvents, Unit)
    }
}
