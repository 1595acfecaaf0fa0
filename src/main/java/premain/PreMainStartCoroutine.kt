package premain

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the pre-main work failed (no connection, server error): the pre-main screen then
 * offers a retry.
 */
class PreMainStartCoroutine(
    private val viewModel: PreMainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.strategyState.value = true
    }
}
