/*
 * Packs many small one-argument callbacks into one callable class, where the kind given at
 * construction picks the branch that runs. Each branch casts its argument to the type it expects,
 * so a wrong argument throws ClassCastException. Branches set navigation pop-up options, build
 * single-entry maps from onboarding profile fields, choose quiz transitions, set up a WebView,
 * move a contact form state between loading and error, mark semantics as a heading, and script a
 * progress keyframe animation. Kinds 9 and 15 create kinds 10 and 16 as their nested pop-up
 * blocks, so those numbers must stay paired.
 */
package app.compose

import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.contactus2.ContactUsState
import app.listitem.OnBoardingBackHandlerState
import app.navigation5.HomeRoute
import app.progress.ProgressEasing
import app.ui2.SummerBodyWelcomeScreen
import app.feedback.WorkoutFeedback
import app.quiz2.QuizState
import app.ui5.OblaNiaDestination
import onboarding4.FlexibilityLevel

class ScreenCallbacks(val kind: Int) : (Any?) -> Any? {
    /**
     * The result's type depends on kind: Unit, a Map, a transition, a Boolean, an Int or a state
     * copy. Each caller must expect the type its kind returns.
     */
    override fun invoke(receiver0: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 2, 3 and 19 only check the argument's type and return Unit.
            receiver0 as FlexibilityLevel
            Unit
        }
        1 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            // The profile is read at call time, and an unset flexibility gives a one-entry map
            // whose value is null.
            val flexibility = host.onBoardingViewModel.getProfile().flexibility
            mapOf("flexibility" to flexibility?.key)
        }
        2 -> {
            receiver0 as String
            Unit
        }
        3 -> {
            receiver0 as String
            Unit
        }
        4 -> {
            val scope = receiver0 as AnimatedContentTransitionScope<*>
            val scopeImpl = scope
            // No transition when the target content asks for an instant change, otherwise slide.
            if ((scopeImpl.targetState as QuizState).currentQuestion.isAnswered) {
                EnterTransition.None togetherWith ExitTransition.None
            } else {
                val direction = AnimatedContentTransitionScope.SlideDirection.Start
                scopeImpl.slideIntoContainer(direction) togetherWith
                    scopeImpl.slideOutOfContainer(direction)
            }
        }
        5 -> {
            val content = receiver0 as QuizState
            // This is the same answered test that kind 4 uses to drop the slide.
            content.currentQuestion.isAnswered
        }
        6 -> {
            val ordinal = receiver0 as Int
            -ordinal
        }
        7 -> {
            val builder = receiver0 as NavOptionsBuilder
            // Pops to the home route without inclusive, so home stays on the back stack. Kinds 8
            // and 20 to 27 do the same.
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        8 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        9 -> {
            val builder = receiver0 as NavOptionsBuilder
            // ScreenCallbacks(10) is passed as the nested block and sets popUpTo.inclusive to true.
            builder.popUpTo(OblaNiaDestination.route(), ScreenCallbacks(10) as PopUpToBuilder.() -> Unit)
            Unit
        }
        10 -> {
            val popUpTo = receiver0 as PopUpToBuilder
            popUpTo.inclusive = true
            Unit
        }
        11 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            val gender = host.onBoardingViewModel.getProfile().gender
            // Uses analyticsKey, while the other profile lookups use key.
            mapOf("gender" to gender?.analyticsKey)
        }
        12 -> {
            val view = receiver0 as WebView
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            Unit
        }
        13 -> {
            val state = receiver0 as ContactUsState
            // Kinds 13 and 14 return new copies and leave the given state as it was. Kind 13 ends
            // loading with an error, and kind 14 starts loading and clears the error.
            state.copy(loading = false, error = true)
        }
        14 -> {
            val state = receiver0 as ContactUsState
            state.copy(loading = true, error = false)
        }
        15 -> {
            val builder = receiver0 as NavOptionsBuilder
            // The nested ScreenCallbacks(16) sets popUpTo.inclusive to true, as kind 10 does.
            builder.popUpTo(SummerBodyWelcomeScreen.route(), ScreenCallbacks(16) as PopUpToBuilder.() -> Unit)
            Unit
        }
        16 -> {
            val popUpTo = receiver0 as PopUpToBuilder
            popUpTo.inclusive = true
            Unit
        }
        17 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            val happyWeight = host.onBoardingViewModel.getProfile().happyWeight
            mapOf("happy_weight" to happyWeight?.key)
        }
        18 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            val meals = host.onBoardingViewModel.getProfile().meals
            mapOf("meals" to meals?.key)
        }
        19 -> {
            receiver0 as WorkoutFeedback
            Unit
        }
        20 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        21 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        22 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        23 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        24 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        25 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        26 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        27 -> {
            val builder = receiver0 as NavOptionsBuilder
            builder.popUpTo(HomeRoute.route())
            Unit
        }
        28 -> {
            val semantics = receiver0 as SemanticsPropertyReceiver
            // Lets accessibility services treat this node as a heading.
            semantics.heading()
            Unit
        }
        else -> {
            // Runs for every kind not matched above, including any below 0 or above 28.
            val keyframes = receiver0 as KeyframesSpec.KeyframesSpecConfig<Float>
            keyframes.durationMillis = 1332
            // Over 1332 ms the value starts at 0 with the progress easing and reaches 290 at 666
            // ms, half the duration. After that it moves from 290 to the animation's target.
            keyframes.run { 0.0f at 0 using ProgressEasing.easing }
            keyframes.run { 290.0f at 666 }
            Unit
        }
    }

}
