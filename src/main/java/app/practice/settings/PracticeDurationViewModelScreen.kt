package app.practice.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.plan6.handleObmeTiaEffect
import app.ui.strings.ResourceString
import app.ui6.ContentPanel
import app.ui6.simpleTopBar

/**
 * The practice duration screen (practice_duration_screen): the duration rows of [ObmeTiaContent] over the
 * screen's view model, which loads the plan settings and saves the checked duration; its effects close the
 * screen after the save or show an error.
 */
@Composable
internal fun ViewModelScreen() {
    val viewModel: ObmeTiaViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val context = LocalContext.current
    CollectEffects(viewModel) { effect -> handleObmeTiaEffect(effect, navController, context) }
    ContentPanel(loading = state.loading, topBar = simpleTopBar(ResourceString(R.string.plan2_settings_practice_duration))) {
        ObmeTiaContent(state, viewModel::handleEvent)
    }
}
