/*
 * Packs many small, unrelated functions behind one (Any?) -> Any? type. A caller fixes the id when
 * constructing a ReducerLambda, and each invoke casts the argument to the type that branch expects
 * before returning a result. Several branches are state reducers that return an immutable copy
 * with a few fields changed. Others configure navigation arguments or only type-check their input.
 * Passing the wrong argument type for the chosen id throws ClassCastException at the cast. Branch
 * 28 builds a ReducerLambda(27) itself, so ids are shared between different call sites.
 */
package reminder.actions

import android.content.Context
import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import app.animation.TransitionHelpers
import app.billing.ui.InitialState
import app.billing.ui.ScreenState
import app.course.preview.LessonComposables
import app.feedback.FeedbackLinkA
import app.navigation.NavArgType
import app.navigation.NavArgumentBuilder
import app.navigation.NavController
import app.plan5.ObmeTiaState
import app.ui.carousel.CarouselState
import app.navigation2.ImageData
import app.ui.lazy.LazyColumnScope
import app.ui.strings.LocalizedStrings
import app.workout.api.ExerciseApiModel
import app.workout.player.ExitBigScreen
import app.workout.player.NoneOverlay
import app.workout.player.PlayerEvent
import app.workout.player.OblaNiaState
import app.workout.player.WorkoutRoute
import course.preview.CoursePreviewState
import course.preview.LessonItem
import course.preview.Loading
import course.preview.NoLessons
import course.preview.ScreenAction

/** Several single-argument lambda bodies; [id] selects which one runs. */
class ReducerLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * Branches that only configure or consume their argument return Unit. Any id outside 0..28
     * falls to the else branch, which requires a Boolean.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val exercise = arg as ExerciseApiModel
                // True when either value is zero or negative, e.g. amount 10.0 with duration 0.0
                // gives true.
                exercise.measure.amount <= 0.0 || exercise.duration <= 0.0
            }
            1 -> {
                val exercise = arg as ExerciseApiModel
                exercise.isCompleted
            }
            // Negates the Int, e.g. 5 becomes -5; Int.MIN_VALUE overflows back to itself.
            2 -> -(arg as Int)
            3 -> -(arg as Int)
            // Branches 4, 5 and 24 mark a navigation argument as string-typed, and 8, 10, 11 and
            // 25 mark it as int-typed.
            4 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.StringType)
                Unit
            }
            5 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.StringType)
                Unit
            }
            6 -> FeedbackLinkA(arg as Context, null)
            7 -> {
                // The incoming screen state is only checked by the cast and then replaced, so any
                // earlier state is dropped.
                arg as ScreenState
                InitialState
            }
            8 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.IntType)
                Unit
            }
            // Branches 9, 12 and 27 and the else branch only cast their argument and ignore it.
            9 -> {
                arg as NavController
                Unit
            }
            10 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.IntType)
                Unit
            }
            11 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.IntType)
                Unit
            }
            12 -> {
                arg as PlayerEvent
                Unit
            }
            13 -> {
                val state = arg as OblaNiaState
                // Branches 13 and 14 switch the route and clear any overlay in the same copy,
                // while 15 only sets the exit overlay.
                val overlay = NoneOverlay
                state.copy(route = WorkoutRoute.Local, overlay = overlay)
            }
            14 -> {
                val state = arg as OblaNiaState
                state.copy(route = WorkoutRoute.Remote, overlay = NoneOverlay)
            }
            15 -> {
                val state = arg as OblaNiaState
                state.copy(overlay = ExitBigScreen)
            }
            16 -> {
                // Branches 16 to 19 set the pause or mute flag to a fixed value, and copy keeps
                // every other field.
                val state = arg as OblaNiaState
                state.copy(isPaused = false)
            }
            17 -> {
                val state = arg as OblaNiaState
                state.copy(isMuted = false)
            }
            18 -> {
                val state = arg as OblaNiaState
                state.copy(isMuted = true)
            }
            19 -> (arg as OblaNiaState).copy(isPaused = true)
            20 -> {
                val carousel = arg as CarouselState
                // The carousel is marked settled and the target index is written into the current
                // index before anyone is notified.
                carousel.setSettled(true)
                val target = carousel.targetIndex
                val current = carousel.currentIndex
                current.setIntValue(target)
                // The selection handler runs only when no scroll is pending. The index is read
                // back from current after the write, so target 2 delivers items[2].
                if (carousel.pendingScroll() == null) {
                    val handler = carousel.onItemSelected
                    if (handler != null) {
                        val index = current.getIntValue()
                        handler.invoke(carousel.items.get(index))
                    }
                }
                Unit
            }
            21 -> {
                arg as c_2
                // The argument is only cast. The result is built from i_2.d and i_2.e, both called
                // with null and 3.
                TransitionHelpers.combine(i_2.d(null, 3), i_2.e(null, 3))
            }
            22 -> {
                val state = arg as CoursePreviewState
                val status = Loading
                // Starting the course clears any earlier error, sets the header's starting flag
                // and shows Loading, all in one copy.
                state.copy(
                    error = null,
                    header = state.header.copy(isStarting = true),
                    status = status,
                )
            }
            23 -> {
                val state = arg as CoursePreviewState
                state.copy(status = NoLessons)
            }
            24 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.StringType)
                Unit
            }
            25 -> {
                (arg as NavArgumentBuilder).setType(NavArgType.IntType)
                Unit
            }
            26 -> {
                val state = arg as ObmeTiaState
                // The failure flag is reset so that an earlier failed save does not stay visible
                // once saving starts again.
                state.copy(isSaving = true, isSaveFailed = false)
            }
            27 -> {
                arg as ScreenAction
                Unit
            }
            28 -> {
                val scope = arg as LazyColumnScope
                val description = LocalizedStrings.text("A balanced diet is key to good health. Include fruits, vegetables, whole grains, and lean proteins to boost energy and well-being. Stay hydrated and limit processed foods")
                val languages = listOf(
                    "\ud83c\uddfa\ud83c\uddf8  English",
                    "\ud83c\uddea\ud83c\uddf8  Espa\u00f1ol",
                    "\ud83c\uddea\ud83c\uddf8  Espa\u00f1ol",
                )
                // The three preview lessons are the same except for their fifth argument, which is
                // true only for the second.
                val first = LessonItem.Lesson(
                    1,
                    LocalizedStrings.text("New lesson"),
                    LocalizedStrings.text("3 min"),
                    ImageData(2131231646),
                    false,
                    "",
                )
                val second = LessonItem.Lesson(
                    1,
                    LocalizedStrings.text("New lesson"),
                    LocalizedStrings.text("3 min"),
                    ImageData(2131231646),
                    true,
                    "",
                )
                val third = LessonItem.Lesson(
                    1,
                    LocalizedStrings.text("New lesson"),
                    LocalizedStrings.text("3 min"),
                    ImageData(2131231646),
                    false,
                    "",
                )
                val lessons = listOf(first, second, third)
                val content = CoursePreviewState.Content.Lessons(lessons)
                // Passes start index 0 and a ReducerLambda(27), which as branch 27 only casts its
                // argument to ScreenAction.
                LessonComposables.lessonList(scope, content, description, languages, 0, ReducerLambda(27))
                Unit
            }
            else -> {
                arg as Boolean
                Unit
            }
        }
    }
}
