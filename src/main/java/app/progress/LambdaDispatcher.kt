/*
 * Implements many small one-argument callbacks in one class: the constructor's kind picks which
 * branch of invoke runs, and each branch casts its argument to the type it expects. Configuring
 * branches change a keyframes config, a navigation argument, navigation options or a JSON builder
 * in place and return Unit. The other branches build and return a new value: a copied state, a map
 * or a content transform. Because kind is a val, one instance runs the same branch on every call.
 */
package app.progress

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import app.listitem.OnBoardingBackHandlerState
import app.navigation5.HomeRoute
import app.serialization.LocalTimeSerializer
import app.serializers.DurationSerializer
import app.serializers.LocalDateSerializer
import app.serializers.LocalDateTimeSerializer
import app.ui6.JsonErrors
import app.util2.DateFormats
import app.workout.domain.WorkoutSource
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus
import maps.MapUtils
import support.HashUtils
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.Pair

// Shared implementation of several one-argument lambdas, selected by kind.
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
  /**
   * Any kind outside 0 through 28 falls to the else branch, so kind 29 or -1 marks a FeedbackState
   * as saving. An argument of the wrong type for the chosen kind fails at the cast.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Total duration 1332 ms. From 666 ms to the end the value moves from 0 to 290, with ProgressEasing
    // easing that segment.
    0 -> {
      (p1 as KeyframesSpec.KeyframesSpecConfig<Float>).durationMillis = 1332
      // run makes the config the receiver, so the infix at and with builders act on it.
      // durationMillis must be set before this block, because the last keyframe reads it and so
      // lands at 1332 ms.
      p1.run {
        0.0F at 666 with ProgressEasing.easing
        290.0F at durationMillis
      }
      Unit
    }
    1 -> {
      // The goal may be null, and the safe call then passes null as the value under "motivation".
      val motivationState = (p1 as OnBoardingBackHandlerState).onBoardingViewModel.state.goal
      HashUtils.singleEntryMap("motivation", motivationState?.key)
    }
    2 -> {
      (p1 as NavArgumentBuilder).type = NavType.StringType
      Unit
    }
    3 -> {
      (p1 as NavArgumentBuilder).type = NavType.l
      Unit
    }
    4 -> {
      // Fades the entering content in while the leaving content fades out, both with default
      // specs.
      ContentTransform(fadeIn(), fadeOut())
    }
    // Pops the back stack up to the home route before navigating; home itself stays because
    // inclusive is not set. Kinds 12 to 15 and 22 do the same.
    5 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    6 -> {
      val it = p1 as app.generation.PlaylistItem
      // copy leaves the caller's item unchanged and returns a new one; kind 7 is the same with the
      // flag set to true.
      it.copy(isCompleted = false)
    }
    7 -> {
      val it = p1 as app.generation.PlaylistItem
      it.copy(isCompleted = true)
    }
    8 -> {
      (p1 as JsonBuilder).b = false
      p1.g = true
      p1.c = true
      p1.d = true
      // The current module is read before it is replaced, so contextual serializers registered
      // earlier stay in the combined module next to the four java.time ones.
      val existingModule = p1.serializersModule
      val newModule = SerializersModule {
            // Only properties marked @Contextual of these types resolve through these
            // registrations.
            contextual(LocalDate::class, LocalDateSerializer)
            contextual(Duration::class, DurationSerializer)
            contextual(LocalDateTime::class, LocalDateTimeSerializer)
            contextual(LocalTime::class, LocalTimeSerializer)
          }
      p1.serializersModule = existingModule + newModule
      Unit
    }
    9 -> {
      p1 as LocalDate
      Unit
    }
    10 -> {
      val occasionState = (p1 as OnBoardingBackHandlerState).onBoardingViewModel.state.occasion
      val occasionDateState = p1.onBoardingViewModel.state.occasionDate
      // Either value may be null. The date is formatted only when present, so a missing date gives
      // null under "occasion_date" and formatDateTime is never called with null.
      MapUtils.mapOfPairs(Pair("occasion", occasionState?.apiKey), Pair("occasion_date", occasionDateState?.let { DateFormats.formatDateTime(it) }))
    }
    11 -> {
      p1 as app.quiz3.QuizEvent
      Unit
    }
    12 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    13 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    14 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    15 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    16 -> {
      (p1 as NavArgumentBuilder).type = NavType.StringType
      Unit
    }
    17 -> {
      (p1 as NavArgumentBuilder).type = NavType.l
      Unit
    }
    18 -> {
      (p1 as NavArgumentBuilder).type = NavType.i
      Unit
    }
    19 -> {
      (p1 as NavArgumentBuilder).apply {
            type = NavType.StringType
            // A route that omits this argument resolves to the PLAN source key.
            defaultValue = WorkoutSource.PLAN.key
          }
      Unit
    }
    20 -> {
      (p1 as NavArgumentBuilder).apply {
            type = NavType.IntType
            // Destinations receive -1 when no int is passed.
            defaultValue = -1
          }
      Unit
    }
    21 -> {
      (p1 as NavArgumentBuilder).apply {
            type = NavType.StringType
            // With nullable set, the argument may be left out or passed as null.
            nullable = true
          }
      Unit
    }
    22 -> {
      (p1 as NavOptionsBuilder).popUpTo(HomeRoute.home.toRouteString())
      Unit
    }
    23 -> {
      val currentState = p1 as app.consent.api.NordeRoWorkoutState
      // Kinds 23 to 25 each return a copy of the workout state with one field changed, so the
      // caller must store the result. Kind 24 clears the error.
      currentState.copy(playLoading = true)
    }
    24 -> {
      val currentState = p1 as app.consent.api.NordeRoWorkoutState
      currentState.copy(error = null)
    }
    25 -> {
      val currentState = p1 as app.consent.api.NordeRoWorkoutState
      currentState.copy(starLoading = true)
    }
    26 -> {
      JsonErrors.contentTransform(fadeIn(), fadeOut())
    }
    27 -> {
      JsonErrors.contentTransform(fadeIn(), fadeOut())
    }
    28 -> {
      val currentState = p1 as app.workout.feedback.FeedbackState
      // Only isSaved changes; isSaving keeps its previous value, and the else branch likewise
      // changes only isSaving.
      currentState.copy(isSaved = true)
    }
    else -> {
      val currentState = p1 as app.workout.feedback.FeedbackState
      currentState.copy(isSaving = true)
    }
  }
}
