package app.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

/**
 * Watches a back stack entry; each time it resumes, a result stored under [key] in its saved state
 * is decoded by [resultObserver] and handed to [action].
 */
class OnResumeRestore(
    private val key: String,
    private val autoRemove: Boolean,
    private val action: (Any?) -> Unit,
    private val resultObserver: ResultObserver,
) {
    operator fun invoke(entry: NavBackStackEntry): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val handle = entry.savedStateHandle
                if (handle.contains(key)) {
                    val data = if (autoRemove) handle.remove<String>(key) else handle.get<String>(key)
                    action(data?.let(resultObserver::loadResult))
                }
            }
        }
        entry.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                entry.lifecycle.removeObserver(observer)
            }
        }
    }
}
