package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/** Hands each effect the view model posts to [onEffect] while this is in composition. */
@Composable
fun <F : SideEffect> CollectEffects(viewModel: StateViewModel<*, *, F>, onEffect: suspend (F) -> Unit) {
    val currentOnEffect by rememberUpdatedState(onEffect)
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { currentOnEffect(it) }
    }
}
