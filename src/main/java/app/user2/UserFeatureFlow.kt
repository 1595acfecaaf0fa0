/*
 * Turns each emitted feature set into one boolean and forwards it to the wrapped collector. The
 * boolean is true as soon as any requested feature is granted.
 */
package app.user2

import app.onboarding11.Feature
import kotlinx.coroutines.flow.FlowCollector

class UserFeatureFlow(private val delegate: FlowCollector<Any?>, private val features: Array<Feature>, private val interactor: UserFeatureObserver) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val userLogged = run {
            val subscription = value as Set<Feature>?
            for (feature in features) {
                val features: Set<Feature> = subscription ?: emptySet()
                // A null or empty set, a set containing ALL_FEATURES, or a set equal to
                // {ALL_GUIDES} counts as a plan without specific features.
                val onlyAllSubFeaturePlanOrNone = features.contains(Feature.ALL_FEATURES) || features.isEmpty() || features == setOf(Feature.ALL_GUIDES)
                val specialSeriesFeature = Feature.SPECIAL_SERIES_FEATURES.contains(feature)
                val coursesFeature = Feature.COURSES_FEATURES.contains(feature)
                // A plan without specific features grants everything except special series and courses
                if (!specialSeriesFeature && onlyAllSubFeaturePlanOrNone && !coursesFeature || features.contains(feature)) {
                    return@run true
                }
            }
            // Reached when no requested feature qualifies, including when the requested array is
            // empty.
            false
        }
        delegate.emit(userLogged)
    }
}
