package app.compose

import android.webkit.WebView
import androidx.compose.animation.j_2
import androidx.compose.animation.k_2
import app.contactus2.ContactUsState
import app.listitem.OnBoardingBackHandlerState
import app.navigation5.HomeRoute
import app.plan.PlanCompletedRoute
import app.progress.ProgressEasing
import app.ui2.SummerBodyWelcomeScreen
import app.ui.animation.FeedbackOption
import app.ui.animation.FeedbackTransitionContent
import app.ui5.OblaNiaDestination
import app.keyevent.ComposeHelpers
import onboarding4.FlexibilityLevel
import G3.P_2
import G3.a0_2
import app.ui.animation.V_2

/**
 * Each kind expects its own receiver type and throws ClassCastException on any other. Any kind
 * outside 0 to 28, negatives included, runs the keyframes branch.
 */
class ScreenCallbacks(val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver0: Any?): Any? = when (kind) {
        // Only the receiver type is checked; the result is always Unit.
        0 -> {
            receiver0 as FlexibilityLevel
            Unit
        }
        // A user without a flexibility yields a null value for the "flexibility" key.
        1 -> {
            val host = receiver0 as OnBoardingBackHandlerState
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
            val scope = receiver0 as androidx.compose.animation.c_2
            val scopeImpl = scope as androidx.compose.animation.d_2
            // No transition when the target content asks for an instant change, otherwise slide.
            if ((scopeImpl.e() as FeedbackTransitionContent).page.instant) {
                ComposeHelpers.togetherWith(j_2.b, k_2.b)
            } else {
                // Both sides of the slide take the same direction.
                val direction = y.l.e
                ComposeHelpers.togetherWith(
                    androidx.compose.animation.c_2.b(scopeImpl, direction),
                    androidx.compose.animation.c_2.a(scopeImpl, direction),
                )
            }
        }
        5 -> {
            val content = receiver0 as FeedbackTransitionContent
            content.page.instant
        }
        6 -> {
            // Negates the value, e.g. 3 becomes -3.
            val ordinal = receiver0 as Int
            -ordinal
        }
        7 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        8 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        9 -> {
            val builder = receiver0 as P_2
            // ScreenCallbacks(10) is passed as the nested block and sets popUpTo.a to true.
            builder.a(OblaNiaDestination.destination.route(), ScreenCallbacks(10))
            Unit
        }
        10 -> {
            val popUpTo = receiver0 as a0_2
            popUpTo.a = true
            Unit
        }
        11 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            // A user without a gender yields a null "gender" value.
            val gender = host.onBoardingViewModel.getProfile().gender
            mapOf("gender" to gender?.analyticsKey)
        }
        12 -> {
            val view = receiver0 as WebView
            // Enables JavaScript and DOM storage on this view's settings.
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            Unit
        }
        13 -> {
            val state = receiver0 as ContactUsState
            // Sets the two flags to opposite values. Kind 14 swaps them, so exactly one is true
            // afterwards.
            state.copy(requestMails = false, isEmailSent = true)
        }
        14 -> {
            val state = receiver0 as ContactUsState
            state.copy(requestMails = true, isEmailSent = false)
        }
        15 -> {
            val builder = receiver0 as P_2
            // The nested ScreenCallbacks(16) sets popUpTo.a to true, as kind 10 does.
            builder.a(SummerBodyWelcomeScreen.destination.route(), ScreenCallbacks(16))
            Unit
        }
        16 -> {
            val popUpTo = receiver0 as a0_2
            popUpTo.a = true
            Unit
        }
        17 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            // Null when unset, like the other analytics kinds.
            val happyWeight = host.onBoardingViewModel.getProfile().happyWeight
            mapOf("happy_weight" to happyWeight?.key)
        }
        18 -> {
            val host = receiver0 as OnBoardingBackHandlerState
            val meals = host.onBoardingViewModel.getProfile().meals
            mapOf("meals" to meals?.key)
        }
        19 -> {
            receiver0 as FeedbackOption
            Unit
        }
        20 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        21 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        22 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        23 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        24 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        25 -> {
            val builder = receiver0 as P_2
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        26 -> {
            val builder = receiver0 as P_2
            val routeIndex = PlanCompletedRoute.routeIndex
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        27 -> {
            val builder = receiver0 as P_2
            val routeIndex = PlanCompletedRoute.routeIndex
            P_2.b(builder, HomeRoute.destination.route())
            Unit
        }
        28 -> {
            val semantics = receiver0 as Q0.n_2
            Q0.z_2.a(semantics)
            Unit
        }
        else -> {
            // The total is 1332, and the second keyframe lands at 666, exactly halfway. The eased
            // segment starts at value 0 and time 0.
            val keyframes = receiver0 as V_2.b_2
            keyframes.a = 1332
            keyframes.a(0.0f, 0).b = ProgressEasing.easing
            keyframes.a(290.0f, 666)
            Unit
        }
    }

}
