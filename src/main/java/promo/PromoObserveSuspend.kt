package promo

import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.Flow

class PromoObserveSuspend(
    private val flow: Flow<Boolean?>,
    private val flag: Boolean,
    private val navigator: app.navigation.compose.NavController2
) {
    suspend fun run() {
        // flag decides whether the flow passes through conflate() before collection.
        val source: Flow<Boolean?> = if (flag) flow.conflate() else flow
        source.collect(PromoCollector(navigator))
    }
}
