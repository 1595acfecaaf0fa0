/*
 * Wraps a function reference as a (NavController, PlanDuration) callback that opens the plan
 * duration destination with a scale-in animation and passes only the duration's id, under
 * arg_plan_duration.
 */
package app.plan.ui

import androidx.navigation.NavController
import app.navigation.compose.AnimationSpecSelector
import app.consent.state.SolteBexSettings.PlanDuration
import app.settings.plan.PlanDurationNavType
import kotlin.jvm.internal.FunctionReference

internal class DurationNavigationAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), (NavController, PlanDuration) -> Any? {
    override fun invoke(navController: NavController, duration: PlanDuration) {
        // The receiver given to the constructor must be a PlanDurationNavType, or this cast throws
        // ClassCastException.
        val navType = receiver as PlanDurationNavType
        val pairs = arrayOf<Pair<String, Any?>>(Pair("arg_plan_duration", duration.id))
        navType.navigate(navController, pairs, AnimationSpecSelector.SCALE_IN)
    }
}
