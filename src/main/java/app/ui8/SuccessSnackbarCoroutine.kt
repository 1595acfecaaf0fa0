package app.ui8

import android.content.Context

/**
 * With animated set, the flow is wrapped by Rj.v_2.w before collection. Every emitted value shows
 * one snackbar.
 */
suspend fun collectSuccessSnackbar(
    flow: Rj.j_2<Unit>,
    animated: Boolean,
    context: Context
) {
    val f = flow
    (if (animated) Rj.v_2.w(f) else f).d(SuccessSnackbarPresenter(context))
}
