package app.main.nav

import com.google.android.play.core.install.InstallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Collects install states, through conflate() when flatten is true, handing each to
 * ShowSnackbarEffect with the helper.
 */
class UpdateFlowCoroutine(
    private val flow: Flow<InstallState>,
    private val flatten: Boolean,
    private val updateHelper: AppUpdateHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) = (if (flatten) flow.conflate() else flow).collect(ShowSnackbarEffect(updateHelper))
}
