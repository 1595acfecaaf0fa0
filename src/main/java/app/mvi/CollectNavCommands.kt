package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Hands each effect of [viewModel] to [onCommand] while the screen is composed. */
@Composable
fun <F : SideEffect> CollectNavCommands(viewModel: StateViewModel<*, *, F>, onCommand: (F) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { onCommand(it) }
    }
}
