package app.main.nav

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SplashRedirectCoroutine(
    private val flow: Flow<Boolean>,
    private val flatten: Boolean,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects booleans, through Rj.v_2.w when flatten is true, redirecting to splash on each.
     */
    override suspend fun invoke(
        scope: CoroutineScope
    ) = (if (flatten) Rj.v_2.w(flow) else flow).collect(SplashRedirectCollector(context))
}
