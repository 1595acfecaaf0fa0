package app.rentetix

import app.consent.state.SolteBex
import app.datastore2.writeValue
import app.errors.Series
import app.errors.SeriesWithNextWorkout
import app.level.toSeriesItem
import app.plan2.SolteBexLoader
import app.preferences.AppPreferences
import app.training.ZenlaToSettings
import app.ui.status2.SeriesCard
import app.workout.domain.Workout
import app.workout2.DefaultWorkoutSettingsProvider
import app.workout2.WorkoutGenerationUseCase
import app.workouts3.GetWorkoutsUseCase
import app.ui6.toPlanType
import app.ui6.yogaType
import practice.sync.SeriesRepository

// The keep-going screen's interactors, by the names RenteTixViewModel gives them, over the app's own classes.

/** The user's profile. */
typealias GetUserInteractor = app.user2.UserProfileProvider

/** The user's active days. */
typealias GetCurrentActiveDaysInteractor = app.workouts3.WorkoutCountUseCase

/** The where-from of a workout the screen opens (a NavigationRoute, the player's start point). */
typealias WorkoutNavigationContentType = app.navigation.NavigationRoute

/** The personal plan; [forceRefresh] drops the stored plan first. */
class GetSolteBexInteractor(private val loader: SolteBexLoader) {
    suspend operator fun invoke(forceRefresh: Boolean): SolteBex = loader.loadSolteBex(resetCache = forceRefresh)
}

/** A workout generated on the server for the settings. */
class GenerateWorkoutInteractor(private val useCase: WorkoutGenerationUseCase) {
    suspend operator fun invoke(settings: ZenlaToSettings): Workout = useCase.generateWorkout(settings)
}

/** The workout builder's settings: the stored ones, else the profile's defaults. */
class GetZenlaToSettingsInteractor(private val provider: DefaultWorkoutSettingsProvider) {
    suspend operator fun invoke(): ZenlaToSettings = provider.createDefaultWorkout()
}

/** The current workout of the user's series [userSeriesId] (series/users), or null when the user has none there. */
class GetCacheWorkoutInteractor(
    private val seriesRepository: SeriesRepository,
    private val getWorkoutsUseCase: GetWorkoutsUseCase,
) {
    suspend operator fun invoke(userSeriesId: Int): Workout? {
        val userSeries = seriesRepository.loadCachedSeries().data.find { it.userSeriesId == userSeriesId } ?: return null
        return getWorkoutsUseCase.loadWorkouts(userSeries.currentWorkoutId)
    }
}

/** "Do not show again": the complete flow skips the keep-going screen from now on. */
class MarkAsSkippedRenteTixInteractor(private val appPreferences: AppPreferences) {
    suspend operator fun invoke() {
        appPreferences.skipWorkoutRenteTixScreen.writeValue(true)
    }
}

/** A series as the home tab's card (app.level's); the card has no preloaded form, so [isPreloaded] changes nothing. */
class SeriesCardStateMapper {
    operator fun invoke(series: Series, isPreloaded: Boolean): SeriesCard = toSeriesItem(SeriesWithNextWorkout(series), false)
}

/** A plan workout as the builder's settings, in the plan's style and instructor (ANKE when the plan names none). */
fun app.consent.state.SolteBexWorkout.toWorkout(planType: app.navigation.PlanType): ZenlaToSettings = ZenlaToSettings(
    duration = duration,
    yogaType = planType.yogaType,
    yogaFocus = focus,
    problemZones = problemZones,
    difficulty = difficulty,
    savasanaDuration = savasanaDuration,
    warmUpEnabled = warmUp,
    instructor = planType.toPlanType() ?: app.training.InstructorType.ANKE,
)
