package app.consent

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal suspend fun CoroutineScope.collectConsent(
    navigationEvent: Flow<Unit>,
    canClose: Boolean,
    navController: NavController
) {
    // Only closable screens pass the event flow through conflate() before collecting it.
    val flow = navigationEvent.let { if (canClose) it.conflate() else it }
    flow.collect(ConsentCollector(navController))
}
