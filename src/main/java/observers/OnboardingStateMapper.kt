/*
 * One class bundles many one-argument callbacks, and the kind number given at construction selects
 * which one runs. Callbacks read profile fields into single-entry maps, copy player or settings
 * state with one field changed, return keys or ids, pick a screen title from the user's targets,
 * or look up a serializer for a class. Each case casts arg to the type it expects, so a wrong
 * argument throws ClassCastException. A kind outside 0 to 28 wraps arg as a Throwable in
 * UnexpectedNetworkException.
 */
package observers

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.consent.state.SolteBexSettings
import app.course.player2.CourseVideoPlayerState
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.home2.HomeCategoryModel
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.plan6.UnexpectedNetworkException
import onboarding4.Target
import planning.ObmeTiaV2State

/** Small one-argument callbacks sharing one class; [kind] selects which one runs. */
class OnboardingStateMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val screen = arg as OnBoardingBackHandlerState
            // The map value is whatever the profile holds, including null.
            mapOf("policy_consent" to screen.onBoardingViewModel.profile.policyConsent)
        }
        1 -> (arg as CourseVideoPlayerState).copy(controlsVisible = false)
        2 -> (arg as CourseVideoPlayerState).copy(controlsVisible = true)
        3 -> (arg as CourseVideoPlayerState).copy(error = null)
        // Resets progress to zero and clears isEnded, which puts playback back at its start.
        4 -> (arg as CourseVideoPlayerState).copy(progress = 0f, isEnded = false)
        5 -> (arg as CourseVideoPlayerState).copy(isLoading = true)
        6 -> (arg as CourseVideoPlayerState).copy(isLoading = true)
        7 -> (arg as CourseVideoPlayerState).copy(isFullscreen = true)
        8 -> (arg as CourseVideoPlayerState).copy(isFullscreen = false)
        9 -> {
            val screen = arg as OnBoardingBackHandlerState
            // When problemZones is null, the map value is null rather than an empty list.
            val problemZones = screen.onBoardingViewModel.profile.problemZones?.map { it.bodyArea }
            mapOf("problem_zones_b" to problemZones)
        }
        10 -> {
            arg as SolteBexSettings.Option
            Unit
        }
        11 -> {
            arg as ExperienceLevel
            Unit
        }
        12 -> {
            arg as SolteBexSettings.Value
            Unit
        }
        13 -> {
            arg as Boolean
            Unit
        }
        14 -> {
            (arg as G3.i_2).a(G3.T_2.c)
            Unit
        }
        15 -> {
            (arg as G3.i_2).a(G3.T_2.o)
            Unit
        }
        16 -> (arg as BodyArea).key
        17 -> (arg as BodyArea).key
        18 -> {
            (arg as G3.i_2).a(G3.T_2.o)
            Unit
        }
        19 -> {
            arg as AnimatedContentTransitionScope<*>
            // The scope is only cast; every use gets the same plain fade in paired with fade out.
            fadeIn() togetherWith fadeOut()
        }
        20 -> {
            (arg as G3.i_2).a(G3.T_2.o)
            Unit
        }
        21 -> {
            (arg as G3.i_2).a(G3.T_2.l)
            Unit
        }
        22 -> (arg as HomeCategoryModel).id
        23 -> {
            arg as HomeCategoryModel
            "content_type_series_category"
        }
        24 -> {
            val kClass = arg as Fj.b_2<*>
            // The first lookup wins when it is non-null; otherwise the second is tried only when
            // the check on the same class passes, and in every other case the result is null.
            i6.u_2.m(kClass) ?: if (dk.w0_2.h(kClass)) Zj.f_2(kClass) else null
        }
        25 -> {
            val kClass = arg as Fj.b_2<*>
            val serializer = i6.u_2.m(kClass) ?: if (dk.w0_2.h(kClass)) Zj.f_2(kClass) else null
            // Repeats the lookup from case 24 and passes any serializer it finds through one more
            // call; null stays null.
            serializer?.let { ak.a_2.b(it) }
        }
        26 -> {
            val screen = arg as OnBoardingBackHandlerState
            val targets = screen.onBoardingViewModel.profile.targets ?: emptyList()
            // Any list with more than one target gets the shared title regardless of its contents;
            // for example, LOSE_WEIGHT with GET_FIT has size 2 and takes this branch.
            val title = if (targets.size > 1) {
                2131887578
            } else {
                // An empty or null target list gives a null singleOrNull, which falls to the else
                // title.
                when (targets.singleOrNull()) {
                    Target.LOSE_WEIGHT -> 2131887576
                    Target.BUILD_MUSCLE -> 2131887577
                    Target.GET_FIT -> 2131887580
                    else -> 2131887579
                }
            }
            // Only the title varies; the second argument is the same for every case.
            BaseOnBoardingBuilderScreenConfig(title, 2131887575)
        }
        27 -> (arg as ObmeTiaV2State).copy(dialog = null)
        28 -> {
            val state = arg as ObmeTiaV2State
            val settings = state.settings
            // A nested copy flips isExpanded and keeps the other settings fields.
            state.copy(settings = settings.copy(isExpanded = !settings.isExpanded))
        }
        else -> UnexpectedNetworkException(arg as Throwable)
    }
}
