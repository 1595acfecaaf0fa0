package app.onboarding2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import systembars.DefaultTransform
import systembars.SystemBarsController

public class StatusBarColorLambda(
    private val systemUiController: SystemBarsController,
    private val navigationBarColor: Color,
    private val darkIcons: Boolean,
    private val statusBarColor: Color,
) : Function0<Unit> {
    override fun invoke() {
        systemUiController.updateStatusBar(navigationBarColor, darkIcons, DefaultTransform)
        // Despite the field names, the first call colours the status bar. Unlike it, which takes
        // darkIcons as given, the navigation bar's flag is true only when the luminance exceeds 0.5.
        // Exactly 0.5 gives false.
        systemUiController.updateNavigationBar(
            statusBarColor,
            statusBarColor.luminance() > 0.5f,
            true,
            DefaultTransform,
        )
    }
}
