package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * The body of a [viewmodel.CoroutineViewModel.launch]: runs [block] through
 * [SafeScope.runWithFallback]. With [emit] set, the scope's loading state is updated around the
 * block; with [onError], an exception is handled by running it and is then not rethrown.
 */
class EmitAction(
    private val scope: SafeScope,
    private val emit: Boolean,
    private val onError: (suspend CoroutineScope.() -> Unit)?,
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.runWithFallback(
            if (emit) scope.loading::emit else null,
            onError?.let { handler -> { _: Exception -> handler(coroutineScope); true } },
            block,
        )
    }
}
