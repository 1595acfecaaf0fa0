package mvi

import androidx.compose.runtime.Composable
import app.mvi.SideEffect
import app.mvi.StateViewModel

/** The events a view model handles. */
typealias Event = app.mvi.Event

/** Runs [onEffect] on each effect of [viewModel], as [app.mvi.CollectEffects]. */
@Composable
fun <F : SideEffect> CollectEffects(viewModel: StateViewModel<*, *, F>, onEffect: suspend (F) -> Unit) =
    app.mvi.CollectEffects(viewModel, onEffect)
