package uicommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.base.Navigable
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.plan6.handleObmeTiaEffect
import plan.settings.ObmeTiaViewModel

/**
 * The yoga level screen (yoga_level_screen): the level rows of [screens.YogaLevelContent] over the
 * screen's view model, which loads the plan settings and saves the checked level; its effects close
 * the screen after the save or show an error.
 */
object YogaLevelContent {
    @Composable
    fun render() {
        val viewModel: ObmeTiaViewModel = hiltViewModel()
        val state by viewModel.state.collectAsState()
        val navController = LocalNavController.current
        val context = LocalContext.current
        CollectEffects(viewModel) { effect -> handleObmeTiaEffect(effect, navController, context) }
        screens.YogaLevelContent(state, { viewModel.handleEvent(it as Navigable) })
    }
}
