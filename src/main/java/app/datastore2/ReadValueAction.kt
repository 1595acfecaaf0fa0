/*
 * Callable that reads the accessor's current value once through loadValue.
 */
package app.datastore2

import kotlinx.coroutines.CoroutineScope

internal class ReadValueAction(private val accessor: PreferenceAccessor<*>) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return loadValue(accessor)
    }
}
