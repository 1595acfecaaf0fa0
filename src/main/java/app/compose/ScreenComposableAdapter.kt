/*
 * Wraps the Screen call of one onboarding screen in a two-argument function, so it can be handed
 * on as a value and invoked later. The screen data, a changed value and a kind are fixed at
 * construction. Each invoke casts its first argument to o_2 and runs exactly one of 30 Screen
 * functions with that data, passing the cast value on. All fields are read-only, so repeated
 * invokes pass the same data and the same changed value every time.
 */
package app.compose

import Y.o_2
import Y.w_2
import onboarding4.ScreenData
import app.ui6.ScreenComposables
import app.ui6.ScreenComposables3
import app.ui6.ScreenComposables4
import app.ui6.ScreenComposables5
import app.ui6.ScreenComposables6
import app.ui6.ScopeUtils
import app.ui6.ScreenContent
import app.ui6.ResourceUtils
import app.ui6.CalendarDayScreens
import app.ui6.PaywallScreens
import app.ui6.SettingsWidgets
import app.ui6.DialogComposables2
import app.ui6.ScrollAnimUtils
import app.ui6.ScreenUtils
import app.ui6.ComposeScreens2
import app.ui6.ScreenContentHolder
import app.keyevent.ComposeHelpers
import app.question.QuestionComposables
import app.model.PlanScreens
import app.onboarding.tags.OnboardingComposables
import app.onboarding.body.BodyScreenContent
import app.onboarding10.OnBoardingItems
import app.onboarding.screen2.OnboardingScreens
import app.onboarding13.HeightUnitsScreen
import app.onboarding13.OnboardingScreen
import app.onboarding14.ScreenComposables as ScreenComposables14
import app.onboarding14.WeightUnitComposables
import ui.onboarding.OnBoardingScreen
import app.ui.onboarding.AgeComponents
import com.bralerio.onboarding.ui.wellfunnel.WellfunnelScreen

/**
 * Construct this with the kind that matches the wanted screen, since nothing checks the kind
 * against the screen data.
 */
class ScreenComposableAdapter(
    val screenData: ScreenData,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The second argument is only cast to Int. The value passed on comes from the captured changed
     * field instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        p2 as Int
        // Each kind renders one onboarding screen for the captured screen data.
        when (kind) {
            // Every branch passes changed with its lowest bit set through w_2.N, so a changed of 4
            // becomes 5 and 5 stays 5.
            0 -> ScreenComposables5.Screen(screenData, composer, w_2.N(changed or 1))
            1 -> ScreenComposables6.Screen(screenData, composer, w_2.N(changed or 1))
            2 -> PaywallScreens.Screen(screenData, composer, w_2.N(changed or 1))
            3 -> QuestionComposables.Screen(screenData, composer, w_2.N(changed or 1))
            4 -> ScreenComposables4.Screen(screenData, composer, w_2.N(changed or 1))
            5 -> SettingsWidgets.Screen(screenData, composer, w_2.N(changed or 1))
            6 -> ComposeHelpers.Screen(screenData, composer, w_2.N(changed or 1))
            7 -> ScreenUtils.Screen(screenData, composer, w_2.N(changed or 1))
            8 -> ScreenComposables3.Screen(screenData, composer, w_2.N(changed or 1))
            9 -> PlanScreens.Screen(screenData, composer, w_2.N(changed or 1))
            10 -> ScopeUtils.Screen(screenData, composer, w_2.N(changed or 1))
            11 -> ScreenContent.Screen(screenData, composer, w_2.N(changed or 1))
            12 -> WellfunnelScreen.Screen(screenData, composer, w_2.N(changed or 1))
            13 -> ScrollAnimUtils.Screen(screenData, composer, w_2.N(changed or 1))
            14 -> ScreenContentHolder.Screen(screenData, composer, w_2.N(changed or 1))
            15 -> OnboardingComposables.Screen(screenData, composer, w_2.N(changed or 1))
            16 -> ComposeScreens2.Screen(screenData, composer, w_2.N(changed or 1))
            17 -> BodyScreenContent.Screen(screenData, composer, w_2.N(changed or 1))
            18 -> CalendarDayScreens.Screen(screenData, composer, w_2.N(changed or 1))
            19 -> OnBoardingItems.Screen(screenData, composer, w_2.N(changed or 1))
            20 -> DialogComposables2.Screen(screenData, composer, w_2.N(changed or 1))
            21 -> OnboardingScreen.Screen(screenData, composer, w_2.N(changed or 1))
            22 -> OnBoardingScreen.Screen(screenData, composer, w_2.N(changed or 1))
            23 -> ScreenComposables.Screen(screenData, composer, w_2.N(changed or 1))
            24 -> ResourceUtils.Screen(screenData, composer, w_2.N(changed or 1))
            25 -> AgeComponents.Screen(screenData, composer, w_2.N(changed or 1))
            26 -> OnboardingScreens.Screen(screenData, composer, w_2.N(changed or 1))
            27 -> HeightUnitsScreen.Screen(screenData, composer, w_2.N(changed or 1))
            28 -> ScreenComposables14.Screen(screenData, composer, w_2.N(changed or 1))
            else -> WeightUnitComposables.Screen(screenData, composer, w_2.N(changed or 1))
        }
        // Unit is returned whichever branch ran, because the when is a statement and no screen's
        // result is passed back.
        return Unit
    }

}
