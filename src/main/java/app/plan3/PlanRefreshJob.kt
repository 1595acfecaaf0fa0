package app.plan3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.refreshPlan(vm: PlanViewModel, forceRefresh: Boolean) {
    // Launched before the delay so both run at once. Total time is the longer of 3 s and the
    // fetch.
    val job = launch {
        fetchStandardPlan(vm, forceRefresh)
    }
    // Takes at least three seconds, then waits for the update to finish
    delay(3000L)
    job.join()
}
