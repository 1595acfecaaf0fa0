package app.onboarding2

import app.graphics.geometry.o0_2
import systembars.a_2
import systembars.c_2

public class StatusBarColorLambda(
    private val systemUiController: a_2,
    private val navigationBarColor: Long,
    private val darkIcons: Boolean,
    private val statusBarColor: Long,
) : Function0<Unit> {
    override fun invoke() {
        systemUiController.b(navigationBarColor, darkIcons, c_2.b)
        // Unlike the navigation bar, which takes darkIcons as given, this flag is true only when
        // o0_2.p exceeds 0.5. Exactly 0.5 gives false.
        systemUiController.a(
            statusBarColor,
            o0_2.p(statusBarColor) > 0.5f,
            true,
            c_2.b,
        )
    }
}
