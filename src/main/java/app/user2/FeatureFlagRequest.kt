package app.user2

import app.onboarding11.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Whether the user's features grant any of [features] (see [UserFeatureFlow]), for each set [source] emits. */
class FeatureFlagRequest(
    private val source: Flow<Set<Feature>?>,
    private val features: Array<out Feature>,
    private val observer: UserFeatureObserver,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        source.collect(UserFeatureFlow(collector as FlowCollector<Any?>, features as Array<Feature>, observer))
    }
}
