/*
 * Drives the series preview screen as an action/state view model. onAction turns each
 * SeriesPreviewAction into a launched coroutine, an effect or a field change. Loading, joining,
 * restarting and quitting go through launchWithFailure, which attaches a failure kind and shows
 * loading. loadSeries is the shared loader: it puts the series details into state and actionFlow,
 * then builds the workout list and emits the current workout to resultFlow. Helper coroutine
 * classes receive this instance and call back into its internal members.
 */
package app.nps.compose

import analytics.AnalyticsManager
import app.environment.AppEnvironment
import app.error.AppError
import app.exercise.ExerciseDetails
import app.mvi.ActionStateViewModel as StateViewModel
import app.mvi.ActionStateViewModel.ActionScope
import app.series.AvailableSeriesRefresher
import app.series.AvailableSeriesSyncer
import app.series.SeriesAvailabilityUpdater
import app.series.SeriesDependencies
import app.series.SeriesTagFilter
import app.series.SeriesWorkoutLoader
import app.series.WorkoutCacheRunner
import app.errors.FailureKind
import app.series.model.SeriesDetails
import app.series.state.DefaultTab
import app.series.state.ExtraClickAction
import app.series.state.JoinSeriesAction
import app.series.state.LoadSeriesAction
import app.series.state.QuitSeriesAction
import app.series.state.ResetPendingStateAction
import app.series.state.RestartSeriesAction
import app.series.state.ScreenShownAction
import app.series.state.SeriesPreviewAction
import app.series.state.SeriesScreenState
import app.series.state.ShowErrorEffect
import app.series.state.ShowExtraActionsEffect
import app.series.state.TrackInteractionAction
import app.series.ui.SeriesWorkoutList
import app.ui.strings.UiText
import app.navigation.NavigationRoute
import app.utils.formatAmount
import app.utils.formatNumber
import app.exercise3.BlockExercisePlayer.BlockType
import app.workout.domain.Workout
import app.workout.domain.WorkoutStatus
import app.exercise.amount
import app.series.model.benefits
import app.series.model.showExercises
import app.series.model.workoutCount
import app.ui.strings.PluralString
import app.ui.strings.error
import app.ui6.wrapValues
import androidx.navigation.NavController
import app.navigation.WorkoutPoint
import app.ui5.OblaNiaDestination
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SeriesPreviewViewModel(
    internal val seriesId: Int,
    autoJoin: Boolean,
    internal val startPoint: NavigationRoute,
    internal val getSeriesDataInteractor: SeriesWorkoutLoader,
    internal val getSeriesInteractor: SeriesDependencies,
    internal val joinSeriesInteractor: SeriesAvailabilityUpdater,
    internal val restartSeriesInteractor: AvailableSeriesRefresher,
    internal val quiteFromSeriesInteractor: AvailableSeriesSyncer,
    internal val getSeriesTagsInteractor: SeriesTagFilter,
    internal val analyticsManager: AnalyticsManager,
    internal val environment: AppEnvironment,
    internal val debugCompleteSeriesWorkoutsInteractor: WorkoutCacheRunner,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<SeriesScreenState>(
    initialState = SeriesScreenState.EMPTY,
    dispatcher = dispatcher,
) {

    companion object

    /**
     * Holds a (series, workout) pair whose elements seriesPreviewVideoAction casts to
     * SeriesDetails and Workout. ResetPendingStateAction sets it to null, and while it is null the
     * Start action does nothing.
     */
    internal var pendingCompletedState: Pair<*, *>? = null

    // Last loaded series details.
    internal val actionFlow = MutableSharedFlow<SeriesDetails>(replay = 1)

    // Workout that is currently in progress in the loaded series.
    internal val resultFlow = MutableSharedFlow<Workout?>(replay = 1)

    /**
     * Serializes the isLoadingFailed update in handleFailure with any other code that locks the
     * same mutex.
     */
    internal val resultMutex = Mutex()

    /**
     * The first action depends on autoJoin: a join, which reloads afterwards, or a plain load.
     */
    init {
        if (autoJoin) {
            loadState(JoinSeriesAction)
        } else {
            loadState(LoadSeriesAction)
        }
    }

    /** Returns true when the failure was handled here, false when it is left to the caller. */
    internal suspend fun handleFailure(scope: ActionScope<SeriesScreenState>, failure: FailureKind): Boolean {
        when (failure) {
            // Only a data-loading failure marks the screen as failed to load; this returns true
            // after the locked reduce finishes.
            FailureKind.DATA_LOADING_FAILED -> resultMutex.withLock {
                scope.reduce { it.copy(isLoadingFailed = true) }
            }
            // Action failures leave the state unchanged and tell the caller to deal with them.
            FailureKind.ACTION_FAILED -> return false
        }
        return true
    }

    internal fun logExtraClick(seriesId: Int, action: String) {
        analyticsManager.trackEventWithPairs(
            "series_preview__extra__click",
            "action" to action,
            "series_id" to seriesId,
        )
    }

    /**
     * Every AppError reaching this scope becomes a one-shot error effect rather than a state
     * change.
     */
    override fun ActionScope<SeriesScreenState>.onError(appError: AppError) {
        sendEffect(ShowErrorEffect(UiText.error(appError)))
    }

    /**
     * Mirrors the base class's loading signal into the isLoading field of the state.
     */
    override fun ActionScope<SeriesScreenState>.onLoading(isLoading: Boolean) {
        reduce { it.copy(isLoading = isLoading) }
    }

    override fun ActionScope<SeriesScreenState>.onAction() {
        // The cast throws if the action is not a SeriesPreviewAction. The when covers each case,
        // and DebugCompleteWorkouts passes its count to ReloadSeriesCoroutine with loading shown
        // but without the launchWithFailure wrapper.
        when (val current = action as SeriesPreviewAction) {
            // Join, restart and quit use ACTION_FAILED, which handleFailure leaves unhandled. Only
            // the initial load below uses DATA_LOADING_FAILED, which sets isLoadingFailed.
            JoinSeriesAction -> launchWithFailure(
                this,
                FailureKind.ACTION_FAILED,
                JoinSeriesCoroutine(this@SeriesPreviewViewModel),
            )
            RestartSeriesAction -> launchWithFailure(
                this,
                FailureKind.ACTION_FAILED,
                RestartHandler(this@SeriesPreviewViewModel),
            )
            QuitSeriesAction -> launchWithFailure(
                this,
                FailureKind.ACTION_FAILED,
                QuitHandler(this@SeriesPreviewViewModel),
            )
            LoadSeriesAction -> launchWithFailure(
                this,
                FailureKind.DATA_LOADING_FAILED,
                ResumeHandler(this@SeriesPreviewViewModel),
            )
            // ShowSeriesCoroutine waits on actionFlow, so the screen event is logged only once
            // series details have loaded.
            ScreenShownAction -> launchAction(block = ShowSeriesCoroutine(this@SeriesPreviewViewModel))
            TrackInteractionAction -> launchAction(block = ResultLoader(this@SeriesPreviewViewModel))
            // Clears the pending (series, workout) pair so a later Start click cannot navigate
            // with stale data.
            ResetPendingStateAction -> pendingCompletedState = null
            // The effect carries a callback; whichever option the user picks is logged together
            // with this screen's seriesId.
            ExtraClickAction -> sendEffect(
                ShowExtraActionsEffect { option: String -> logExtraClick(seriesId, option) },
            )
            is SeriesPreviewAction.DebugCompleteWorkouts -> launchAction(
                showLoading = true,
                block = ReloadSeriesCoroutine(this@SeriesPreviewViewModel, current.count),
            )
        }
    }

    /**
     * Loads the series and its workouts into the state.
     * When [resetTab] is true the selected tab goes back to the default one.
     */
    internal suspend fun loadSeries(scope: ActionScope<SeriesScreenState>, resetTab: Boolean) {
        // actionFlow is emitted before any state change, so coroutines waiting on it can continue
        // as soon as the details arrive.
        val series = getSeriesInteractor(seriesId)
        actionFlow.emit(series)
        // With resetTab false the current tab is kept, for example after joining.
        val selectedTab = if (resetTab) DefaultTab else scope.state.selectedTab
        // Each benefit becomes its icon, two spaces, then its text; if benefits is null the state
        // gets null.
        val benefits = series.benefits?.map { "${it.icon}  ${it.text}" }
        val workoutCount = series.workoutCount
        // A series with zero workouts shows no count text at all instead of a zero plural.
        val workoutCountText = if (workoutCount != 0) {
            PluralString(2131755012, workoutCount, wrapValues(arrayOf(formatNumber(workoutCount))))
        } else {
            null
        }
        // The first reduce shows the header data before tags and workouts finish loading; the
        // second reduce below fills in the rest.
        scope.reduce {
            it.copy(
                series = series,
                workoutCountText = workoutCountText,
                benefits = benefits,
                selectedTab = selectedTab,
            )
        }
        val tags = getSeriesTagsInteractor.filterSeriesByTagIds(series.tagIds)
        val seriesData = getSeriesDataInteractor.loadSeriesWorkouts(seriesId)
        // Only a joined series can have an in-progress workout; otherwise the next workout is
        // shown as a plain item.
        val isStarted = seriesData.series.isJoined
        val showExercises = series.showExercises
        val currentWorkout = seriesData.nextWorkout
        val workouts = seriesData.workouts.mapIndexed { index, workout ->
            val number = index + 1
            // toMinutes truncates, so 1799 seconds shows as 29 minutes and 59 seconds shows as 0.
            val minutes = TimeUnit.SECONDS.toMinutes(workout.durationSeconds.toLong())
            val durationText = UiText.resource(2131887931, minutes.toString())
            val orderText = UiText.resource(2131887930, number.toString())
            val isInProgress = currentWorkout == workout && isStarted
            // FINISHED is checked first, so a finished workout is COMPLETED even if it equals the
            // next workout of a joined series.
            val status = when {
                workout.workoutStatus == WorkoutStatus.FINISHED -> SeriesWorkoutList.Item.Status.COMPLETED
                isInProgress -> SeriesWorkoutList.Item.Status.IN_PROGRESS
                else -> SeriesWorkoutList.Item.Status.DEFAULT
            }
            val exerciseCount = workout.exerciseCount
            val exerciseCountText = PluralString(2131755013, exerciseCount, wrapValues(arrayOf(exerciseCount.toString())))
            val rows = buildList {
                for (block in workout.blocks) {
                    // Exercises with an empty name are dropped. A block left with none gets no
                    // header either, so an all-unnamed workout has no rows.
                    val exercises = block.exercises.filter { (it as ExerciseDetails).name.isNotEmpty() }
                    if (exercises.isNotEmpty()) {
                        val titleRes = when (block.blockType) {
                            BlockType.WARM_UP -> 2131886582
                            BlockType.TRAINING -> 2131886581
                            BlockType.COOL_DOWN -> 2131886579
                            BlockType.RELAX -> throw IllegalStateException("not implemented")
                        }
                        // Each block header carries its loop count, followed by one row per named
                        // exercise showing its formatted amount.
                        add(SeriesWorkoutList.Item.Row.Header(UiText.resource(titleRes), block.loopCount))
                        for (exercise in exercises) {
                            val details = exercise as ExerciseDetails
                            add(
                                SeriesWorkoutList.Item.Row.Exercise(
                                    details.id,
                                    UiText.text(details.name),
                                    UiText.text(formatAmount(details.amount())),
                                ),
                            )
                        }
                    }
                }
            }
            // An item's exercise rows are shown only when the series allows it and at least one
            // row was built.
            SeriesWorkoutList.Item(
                number,
                durationText,
                orderText,
                status,
                exerciseCountText,
                showExercises && rows.isNotEmpty(),
                rows,
            )
        }
        // The current workout is emitted before the final reduce, and may be null when the series
        // has no next workout.
        resultFlow.emit(currentWorkout)
        scope.reduce { it.copy(series = series, workouts = workouts, tags = tags) }
    }

    /**
     * The Start button's destination: the player opens the pending (series, workout) pair's
     * workout as a series workout entered from this preview's start point.
     */
    internal fun seriesPreviewVideoAction(navController: NavController) {
        // With no pending pair the call returns without navigating; a pair with other element
        // types makes the casts below throw.
        val (series, workout) = pendingCompletedState ?: return
        OblaNiaDestination.navigate(
            navController,
            WorkoutPoint.SeriesPoint(
                workoutId = (workout as Workout).id,
                seriesId = (series as SeriesDetails).id,
                startPoint = startPoint,
            ),
        )
    }

    internal fun launchWithFailure(
        scope: ActionScope<SeriesScreenState>,
        kind: FailureKind,
        block: suspend (ActionScope<SeriesScreenState>) -> Unit,
    ) {
        // Every wrapped action shows loading and gets an ErrorHandler built with the given kind.
        // The block runs through LockedInvoker, so launch helpers pass only the block itself.
        scope.launchAction(
            showLoading = true,
            onError = ErrorHandler(this, kind),
            block = LockedInvoker(this, block),
        )
    }
}
