package app.splash

import app.util2.CommonUtils
import com.bralerio.ui.splash.SplashViewModel

class SplashFallbackJob(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        // Here the destination comes only from the loaded config.
        viewModel.mutableState.value = SplashViewModel.LaunchSource.DEFAULT
        val destination = viewModel.loadConfig()
        CommonUtils.emitEvent(viewModel.destinationFlow, destination)
    }
}
