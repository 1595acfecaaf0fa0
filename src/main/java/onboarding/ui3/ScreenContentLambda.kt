/*
 * Picks one onboarding screen composable by index and calls it with the stored screenData, so an
 * instance can serve as a (composer, Int) content lambda. Indices 0 to 7 each map to one screen,
 * and any other index, negative ones included, falls to MathUtils.StepContent. Every call passes
 * changedFlags with its lowest bit set through w_2.N, and the changed argument given to invoke is
 * ignored.
 */
package onboarding.ui3

import Y.o_2
import Y.w_2
import app.bmi.showBmiScreen
import app.ui6.ComposeHelpers5
import app.ui6.ComposeScreens3
import app.ui6.ComposeScreens4
import app.ui6.ConstraintsBuilder
import app.ui6.LayoutHelpers
import app.ui6.MathUtils
import onboarding.components.StepScreens
import onboarding4.ScreenData
import app.onboarding15.OnboardingScreen

/**
 * All three fields are fixed at construction, and index alone chooses the screen, so one instance
 * always draws the same screen.
 */
class ScreenContentLambda(
    @JvmField val screenData: ScreenData,
    @JvmField val changedFlags: Int,
    @JvmField val index: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        when (index) {
            0 -> {
                // changedFlags or 1 sets the low bit whatever the stored value; e.g. 6 becomes 7
                // before w_2.N.
                ConstraintsBuilder.WaterScreen(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            1 -> {
                OnboardingScreen.ShowScreen(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            2 -> {
                LayoutHelpers.ScreenEmptyIcon(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            3 -> {
                ComposeScreens3.ScreenContent(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            4 -> {
                showBmiScreen(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            5 -> {
                StepScreens.StepScreen(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            6 -> {
                ComposeScreens4.ScreenDataView(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            7 -> {
                ComposeHelpers5.TitleScreen(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }

            else -> {
                // This is the fallback for every index outside 0..7.
                MathUtils.StepContent(
                    screenData,
                    composer,
                    w_2.N(changedFlags or 1)
                )
            }
        }
    }
}
