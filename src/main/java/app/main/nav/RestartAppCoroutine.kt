package app.main.nav

import android.content.Context
import app.onboarding11.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Collects users, through conflate() when flatten is true, restarting from splash on each.
 */
class RestartAppCoroutine(
    private val flow: Flow<User?>,
    private val flatten: Boolean,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) = (if (flatten) flow.conflate() else flow).collect(RestartAppCollector(context))
}
