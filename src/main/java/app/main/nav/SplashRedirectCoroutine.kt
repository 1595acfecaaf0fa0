package app.main.nav

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class SplashRedirectCoroutine(
    private val flow: Flow<Boolean>,
    private val flatten: Boolean,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects booleans, through conflate() when flatten is true, redirecting to splash on each.
     */
    override suspend fun invoke(
        scope: CoroutineScope
    ) = (if (flatten) flow.conflate() else flow).collect(SplashRedirectCollector(context))
}
