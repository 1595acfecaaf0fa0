/*
 * Default splash launch: marks the state as DEFAULT, then emits the startup destination with no
 * link handling.
 */
package app.splash

import app.util2.CommonUtils
import com.bralerio.ui.splash.SplashViewModel

class SplashFallbackJob(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        viewModel._state.value = SplashViewModel.LaunchType.DEFAULT
        val destination = viewModel.resolveStartup()
        CommonUtils.emitEvent(viewModel._events, destination)
    }
}
