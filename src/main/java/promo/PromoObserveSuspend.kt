package promo

import Rj.v_2
import kotlinx.coroutines.flow.Flow

class PromoObserveSuspend(
    private val flow: Flow<Boolean?>,
    private val flag: Boolean,
    private val navigator: app.ui6.NavController2
) {
    suspend fun run() {
        // flag decides whether the flow passes through v_2.w before collection.
        val source: Flow<Boolean?> = if (flag) v_2.w(flow) else flow
        source.collect(PromoCollector(navigator))
    }
}
