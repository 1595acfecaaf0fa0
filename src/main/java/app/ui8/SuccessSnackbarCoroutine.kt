package app.ui8

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * With animated set, the flow is conflated before collection. Every emitted value shows
 * one snackbar.
 */
suspend fun collectSuccessSnackbar(
    flow: Flow<Unit>,
    animated: Boolean,
    context: Context
) {
    val f = flow
    (if (animated) f.conflate() else f).collect(SuccessSnackbarPresenter(context))
}
