package app.consent

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.collectConsent(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    navController: NavController
) {
    // Only closable screens pass the event flow through Rj.v_2.w before collecting it.
    val flow = navigationEvent.let { if (canClose) Rj.v_2.w(it) else it }
    flow.collect(ConsentCollector(navController))
}
