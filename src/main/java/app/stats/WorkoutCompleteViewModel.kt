/*
 * Drives the workout-complete screen by building its starting state from the WorkoutComplete
 * summary and mapping two events to side effects. OnScreenLoad logs analytics and, when showVideo
 * is false, plays a bundled raw resource through the view model's own ExoPlayer. OnContinue reads
 * feature flags in a coroutine and then sends one NavigateTo effect, whose Destination lambda
 * decides where the user goes next. The player is created with the view model and released in
 * onCleared, so events must not touch it after that point.
 */
package app.stats

import app.analytics7.VideoScreenAnalytics
import Nh.WorkoutComplete
import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags
import app.mvi.StateEffect
import app.mvi.StateEvent
import app.mvi.StateSignal
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.workouts3.WorkoutCountUseCase
import app.settings.AppPreferencesReader
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import android.content.Context
import java.time.Duration
import kotlinx.coroutines.flow.first

class WorkoutCompleteViewModel(
    private val workoutComplete: WorkoutComplete,
    private val showVideo: Boolean,
    private val analyticsTracker: VideoScreenAnalytics,
    context: Context,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val getCurrentActiveDaysInteractor: WorkoutCountUseCase,
    private val shouldSkipWorkoutRenteTixInteractor: AppPreferencesReader
) : StateViewModel<WorkoutCompleteViewModel.WorkoutCompleteState, WorkoutCompleteViewModel.Event, WorkoutCompleteViewModel.Navigation>(
    WorkoutCompleteState(
        workoutDuration = workoutComplete.workoutDuration,
        exercisesAmount = workoutComplete.exercisesAmount,
        calories = workoutComplete.calories,
        actualCalories = workoutComplete.actualCalories,
        isMeditation = showVideo
    )
) {

    /**
     * Built eagerly from the constructor context, which is not stored anywhere; the only release
     * of this player is in onCleared.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    override fun onCleared() {
        super.onCleared()
        // Releasing here ties the player's lifetime to the view model, and any later play call
        // would act on a released player.
        player.release()
    }

    override fun Transaction.handleEvent() {
        when (event) {
            OnScreenLoad -> {
                analyticsTracker.trackPairs("workout_complete__screen__load")

                // Playback only happens when showVideo is false, the same flag stored in state as
                // isMeditation; with showVideo true, a screen load only logs analytics.
                if (!showVideo) {
                    val uri = RawResourceDataSource.buildRawResourceUri(2131820599)
                    val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .build()
                    // The media item must be set before prepare, and play starts output once
                    // preparation finishes; a volume of 1f is full gain.
                    player.setMediaItem(mediaItem)
                    player.setVolume(1f)
                    player.prepare()
                    player.play()
                }
            }
            OnContinue -> {
                // Reading the flags and the preference suspends, so the whole branch runs in a
                // coroutine and the effect is sent only after those reads finish.
                launchInTransaction {
                    // Variants B, C and D have their own branches, and any other value falls
                    // through to the summary route.
                    when (getFeatureFlagsInteractor.getFeatureFlags().ybeWorkoutComplete) {
                        FeatureFlags.YbeWorkoutCompleteVariant.B -> {
                            sendEffect(Navigation.NavigateTo(Destination { app.ui.handler.HighlightBenefitsScreen.instance.navigate(it, workoutComplete) }))
                        }
                        FeatureFlags.YbeWorkoutCompleteVariant.C -> {
                            // Variant C only leaves this screen by popping the back stack.
                            sendEffect(Navigation.NavigateTo(Destination { it.popBackStack() }))
                        }
                        FeatureFlags.YbeWorkoutCompleteVariant.D -> {
                            // Example: a count of 3 with the skip preference false opens the
                            // complete form, while a count of 2 or a true preference pops back
                            // instead.
                            val activeDays = getCurrentActiveDaysInteractor.getWorkoutCount()
                            // first() suspends until the preference flow emits, and the value is
                            // then cast to Boolean, so a non-Boolean value would throw
                            // ClassCastException.
                            val shouldSkip = shouldSkipWorkoutRenteTixInteractor.appPreferences
                                .skipWorkoutRenteTixScreen.getFlow().first() as Boolean
                            // The continue-activity screen is shown from the third active day on, unless skipped
                            if (activeDays >= 3 && !shouldSkip) {
                                // The form gets the workout's source and seriesId, null for the
                                // next argument and an empty trailing callback.
                                sendEffect(Navigation.NavigateTo(Destination { app.rentetix.CompleteFormDestination.navigateToCompleteForm(it, workoutComplete.source, workoutComplete.seriesId, null) {} }))
                            } else {
                                sendEffect(Navigation.NavigateTo(Destination { it.popBackStack() }))
                            }
                        }
                        else -> {
                            sendEffect(Navigation.NavigateTo(Destination { it.navigate(WorkoutSummaryRoute(workoutComplete)) }))
                        }
                    }
                }
            }
        }
    }

    /**
     * Immutable screen state; the four numeric fields are copied straight from WorkoutComplete
     * when the view model is built.
     */
    data class WorkoutCompleteState(
        val workoutDuration: Duration,
        val exercisesAmount: Int,
        val calories: Int,
        val actualCalories: Int,
        val isMeditation: Boolean
    ) : StateSignal {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and the copy
         * parameters; each new instance, including one made by copy, draws a fresh random
         * headline.
         */
        val headline: UiText = randomHeadline()

        companion object {
            // Picks one of five string resources uniformly with random(), so the headline can
            // differ between screen openings.
            private fun randomHeadline(): UiText = listOf(
                ResourceString(2131887914),
                ResourceString(2131887915),
                ResourceString(2131887916),
                ResourceString(2131887917),
                ResourceString(2131887918)
            ).random()
        }
    }

    /**
     * Single effect type carrying a Destination; each lambda above receives the object it calls
     * popBackStack or navigate on.
     */
    sealed class Navigation : StateEffect {
        class NavigateTo(val destination: Destination) : Navigation()
    }

    /**
     * Sealed, so handleEvent's when can cover OnScreenLoad and OnContinue, which are declared in
     * their own files in this package.
     */
    sealed class Event : StateEvent
}
