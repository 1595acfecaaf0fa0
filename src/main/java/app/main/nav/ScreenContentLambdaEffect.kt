package app.main.nav

import app.deeplink2.LaunchSource
import app.navigation5.LaunchScreenViewModel
import kotlinx.coroutines.CoroutineScope
import navigation.OnScreenLoad

/** The main screen's first effect: tells [viewModel] the screen loaded for [launchSource]. */
class ScreenContentLambdaEffect(
    private val viewModel: LaunchScreenViewModel,
    private val launchSource: LaunchSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleEvent(OnScreenLoad(launchSource))
    }
}
