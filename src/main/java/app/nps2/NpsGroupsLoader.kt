package app.nps2

import kotlinx.coroutines.CoroutineScope
import survey.category.SurveyCategoryModel

/**
 * Run by NpsFetchFlow on a background dispatcher: wraps the received categories as an NpsState
 * (a null list gives null).
 */
class NpsGroupsLoader(val groups: List<*>?, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend (CoroutineScope) -> NpsState? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): NpsState? = groups?.let { NpsState(it as List<SurveyCategoryModel>) }
}
