/*
 * Packs many small callbacks into one function object. The constructor's kind picks a branch, and
 * invoke casts its argument to the type that branch expects. The branches build navigation
 * options, clear error fields by copying states, mark semantics headings, build a transition, or
 * read single fields. The pairs 5/6, 7/8 and 14/15 work together: the first of each creates a
 * nested instance of this class as the inner block of popUpTo.
 */
package app.workout.feedback

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.benefits.highlight.HighlightBenefitsState
import app.feedback.form.FeedbackState
import guides.state.GuidesBState
import app.navigation5.HomeRoute as HomeScreen
import app.navigation5.HomeRoute as MainScreen
import app.onboarding4.FeedbackReason as OnboardingFeedbackReason
import app.promotion.bigscreen.SyroFenState
import syrofen.SyroFenScreen as SyroFenScreenScreen
import app.workout.api.BlockApiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches the lambda bodies by [kind].
 */
@Suppress("UNCHECKED_CAST")
class WorkoutCompleteLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type makes the cast throw ClassCastException. Kinds that only
     * return Unit ignore the argument.
     */
    override fun invoke(value: Any?): Any? {
        // A kind with no branch of its own, negatives included, is cast to BlockApiModel and
        // returns its exercises.
        when (kind) {
            // popUpTo with no block leaves inclusive false, so the main route stays on the back
            // stack. Kind 3 repeats this, and kind 14 targets the same route type because both
            // aliases name HomeRoute.
            0 -> { val builder = value as NavOptionsBuilder; builder.popUpTo(MainScreen.route())
                 return Unit
            }
            1 -> { return Unit
            }
            // Returns a copy with error cleared and leaves the passed state unchanged. Kinds 4, 13
            // and 26 do the same for their own state types.
            2 -> { val state = value as HighlightBenefitsState; return state.copy(error = null)
            }
            3 -> { val builder = value as NavOptionsBuilder; builder.popUpTo(MainScreen.route())
                 return Unit
            }
            4 -> { val state = value as SyroFenState; return state.copy(appError = null)
            }
            5 -> { val builder = value as NavOptionsBuilder
                 // The unchecked cast to a receiver function type holds because both are
                 // one-argument functions at runtime. Kind 6 then sets inclusive, so the
                 // SyroFenScreenScreen destination is popped too.
                 builder.popUpTo(SyroFenScreenScreen.route(), WorkoutCompleteLambda(6) as PopUpToBuilder.() -> Unit)
                 return Unit
            }
            6 -> { val builder = value as PopUpToBuilder; builder.inclusive = true
                 return Unit
            }
            16 -> { (value as SemanticsPropertyReceiver).heading()
                 return Unit
            }
            7 -> { (value as NavOptionsBuilder).popUpTo(SyroFenScreenScreen.route(), WorkoutCompleteLambda(8) as PopUpToBuilder.() -> Unit)
                 return Unit
            }
            8 -> { (value as PopUpToBuilder).inclusive = true
                 return Unit
            }
            9 -> { return Unit
            }
            12 -> { return Unit
            }
            10 -> { return Unit
            }
            // Returns the full height unchanged, so kind 17's content starts one full height below
            // its final place.
            22 -> { return value as Int
            }
            11 -> { return Unit
            }
            13 -> { val state = value as FeedbackState; return state.copy(error = null)
            }
            14 -> { val builder = value as NavOptionsBuilder; builder.popUpTo(HomeScreen.route(), WorkoutCompleteLambda(15) as PopUpToBuilder.() -> Unit)
                 return Unit
            }
            15 -> { val builder = value as PopUpToBuilder; builder.inclusive = true
                 return Unit
            }
            // The argument is not read. The content fades in while sliding up over 400 ms, paired
            // with a 200 ms fade-out.
            17 -> { return fadeIn() + slideInVertically(animationSpec = tween(durationMillis = 400), initialOffsetY = WorkoutCompleteLambda(22) as (Int) -> Int) togetherWith fadeOut(animationSpec = tween(durationMillis = 200))
            }
            18 -> { val reason = value as OnboardingFeedbackReason; return reason.key
            }
            // The safe cast gives null instead of throwing when the element is not that dispatcher
            // type.
            19 -> { return (value as CoroutineContext.Element) as? CoroutineDispatcher
            }
            20 -> { return (value as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            }
            21 -> { return Unit
            }
            23 -> { (value as SemanticsPropertyReceiver).heading()
                 return Unit
            }
            24 -> { return Unit
            }
            // Unlike kinds 6, 8 and 15, this keeps the popUpTo target on the stack.
            25 -> { val builder = value as PopUpToBuilder; builder.inclusive = false
                 return Unit
            }
            26 -> { val state = value as GuidesBState; return state.copy(error = null)
            }
            27 -> { val builder = value as NavArgumentBuilder; builder.type = NavType.IntType
                 return Unit
            }
            28 -> { return value
            }
            else -> { val block = value as BlockApiModel; return block.exercises
            }
        }
    }
}
