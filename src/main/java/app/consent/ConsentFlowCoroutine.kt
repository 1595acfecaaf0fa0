package app.consent

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.consentFlow(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    navController: NavController
) {
    val flow = navigationEvent.let { if (canClose) Rj.v_2.w(it) else it }
    // Same gating as collectConsent, but events are sent to ToggleCollector instead.
    flow.collect(ToggleCollector(navController))
}
