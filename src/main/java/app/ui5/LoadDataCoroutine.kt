/*
 * Loads from the view model's data source, stores the result on the view model and returns it.
 */
package app.ui5

import kotlinx.coroutines.CoroutineScope

class LoadDataCoroutine(
    val viewModel: VideoViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result = viewModel.dataSource.load()
        viewModel.data = result
        return result
    }
}
