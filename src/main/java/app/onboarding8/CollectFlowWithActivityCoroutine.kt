/*
 * Collects a Boolean flow with an AuthNavigatorCallback built from the environment and activity,
 * first passing it through w when waitForAnimation is set.
 */
package app.onboarding8

import Rj.w
import android.app.Activity
import app.environment.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectFlowWithActivity(
    flow: Flow<Boolean>,
    waitForAnimation: Boolean,
    environment: Environment,
    activity: Activity,
) {
    var localFlow = flow

    if (waitForAnimation) {
        localFlow = localFlow.w()
    }

    localFlow.collect(AuthNavigatorCallback(environment, activity))
}
