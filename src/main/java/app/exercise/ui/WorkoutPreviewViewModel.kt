/*
 * Drives the workout preview screen. An Init event stores the arguments, loads the workout, builds
 * toolbar data and a list of section titles, exercises and dividers, and writes them into the
 * state. The workout comes either from the generated-workout fetcher or from the plan interface,
 * depending on the source in the arguments. Start and paywall-finished events turn the stored
 * arguments into a player destination, which is sent as an effect. When the debug menu is
 * available, its preview config controls which blocks, exercises, durations and ids appear, and
 * config updates rebuild only the item list.
 */
package app.exercise.ui

import analytics.AnalyticsManager
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.debugmenu2.WorkoutPreviewDebugConfig
import app.environment.Environment
import app.mvi.StateViewModel
import workout2.WbPreviewState
import workout2.DebugEvent
import workout2.OnRetry
import workout2.OnStartClick
import workout2.PaywallFinished
import workout2.ForwardingDestination
import workout2.ScreenItem as WbPreviewItem
import workout2.Placeholder as WbPreviewDivider
import app.training.Tag
import app.training.WbPreviewArguments
import app.training.toPreviewModel as toPlayerRequest
import app.workout.domain.Workout
import app.exercise3.BlockExercisePlayer
import app.exercise3.ExerciseYogaPlayer
import app.workout2.GeneratedWorkoutFetcher
import app.workout.player.OblaNiaEnvironment as OblaNiaBridge
import app.error.AppError
import app.util2.roundTo
import app.navigation2.ImageData as ImageSource
import app.ui.strings.UiText
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class WorkoutPreviewViewModel(
    private val getGeneratedWorkoutInteractor: GeneratedWorkoutFetcher,
    private val analyticsManager: AnalyticsManager,
    private val debugMenuInterface: DebugMenuInterface,
    private val environment: Environment
) : StateViewModel<WbPreviewState, DebugEvent, ForwardingDestination>(
    initialState = WbPreviewState.Empty
) {
    /**
     * Set by Init. Until then, OnRetry, OnStartClick, PaywallFinished and config updates do
     * nothing.
     */
    private var currentRequest: WbPreviewArguments? = null
    /**
     * Set only after a load completes. A failed fetch leaves it false, so OnRetry loads again,
     * while calls after a successful load skip the fetch.
     */
    private var previewShown = false

    init {
        val repository = debugMenuInterface as DebugMenuRepository
        if (repository.isDebugMenuAvailable()) {
            // The current debug config is read when the preview loads, so only later changes are observed
            bindStateTransform(repository.getWorkoutPreviewConfig().drop(1).filterNotNull(),
                LoadEffectContinuation(2, null))
        }
    }

    /**
     * Errors and loading flags from launched work are stored in the state for the screen to show.
     */
    override fun Transaction.onError(appError: AppError) {
        modify { copy(error = appError) }
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val event = this.event) {
            is DebugEvent.Init -> {
                currentRequest = event.args
                loadPreview(this, event.args)
            }

            OnRetry -> {
                val request = currentRequest
                if (request != null) {
                    loadPreview(this, request)
                }
            }

            // Both events lead to the same player destination, with the loading indicator shown
            // while it is created.
            OnStartClick, PaywallFinished -> {
                val request = currentRequest
                if (request != null) {
                    launchInTransaction(showLoading = true) {
                        loadPlan(this, request)
                    }
                }
            }

            is DebugEvent.DebugConfigUpdated -> {
                val request = currentRequest
                val repository = debugMenuInterface as DebugMenuRepository
                if (repository.isDebugMenuAvailable()
                    && request != null
                ) {
                    // Only the item list is rebuilt, from a fresh fetch with the new config; the
                    // toolbar keeps its values.
                    launchInTransaction {
                        fetchPlanItems(this, request, event.config)
                    }
                }
            }
        }
    }

    private fun loadPreview(transaction: Transaction, request: WbPreviewArguments) {
        // The load event is logged on every call, including repeat calls after the preview is
        // already shown.
        analyticsManager.trackEventWithPairs(
            "workout_builder__workout_preview_screen__load",
            Pair("version", "A"),
            Pair("source", request.source.id)
        )
        if (previewShown) return
        transaction.launchInTransaction(showLoading = true) {
            val workout = fetchWorkout(request)
            val repository = debugMenuInterface as DebugMenuRepository
            val config = if (repository.isDebugMenuAvailable()) {
                // Takes only the first value of the config flow, suspending until it emits.
                repository.getWorkoutPreviewConfig().first()
            } else {
                null
            }
            val items = buildWorkoutItems(workout, config)
            val problemZones = request.problemZones
            modify {
                // Calories are truncated to an Int, and tags come from the request's problem zones
                // rather than from the workout.
                copy(
                    toolbar = WbPreviewState.Toolbar(
                        duration = workout.durationSeconds,
                        difficulty = request.difficulty,
                        calories = workout.calories.toInt(),
                        title = request.title,
                        tags = Tag.Companion.toExerciseList(problemZones),
                        exercises = workout.exerciseCount,
                        image = request.preview,
                    ),
                    items = items,
                )
            }
            previewShown = true
        }
    }

    private suspend fun fetchWorkout(request: WbPreviewArguments): Workout {
        // Builder sources ignore the request's ids and fetch the generated workout. Plan sources
        // pass the plan day, workout id and yoga type to the plan interface.
        return when (val source = request.source) {
            is WbPreviewArguments.Source.Builder -> getGeneratedWorkoutInteractor.fetchGeneratedWorkout()
            is WbPreviewArguments.Source.Plan ->
                (environment as OblaNiaBridge).oblaNiaInterface.fetchPlan(
                    source.planDay,
                    request.workoutId,
                    request.yogaType,
                    false
                )
        }
    }

    private fun buildWorkoutItems(
        workout: Workout,
        config: WorkoutPreviewDebugConfig?
    ): List<WbPreviewItem> = buildList {
        // With showAllBlocks, each block becomes its own section in workout order, so a repeated
        // block type appears several times.
        val sections = if (config != null && config.showAllBlocks) {
            workout.blocks.map { Pair(it.blockType, it.exercises) }
        } else {
            // Without the debug option the first and last blocks are skipped and the rest merged by type
            val blocks = workout.blocks
            // Example: blocks WARM_UP, TRAINING, TRAINING, COOL_DOWN keep the two TRAINING blocks,
            // which groupBy merges into one section with their exercises concatenated. With fewer
            // than three blocks, none are dropped.
            val shownBlocks = if (blocks.size >= 3) blocks.drop(1).dropLast(1) else blocks
            shownBlocks
                .groupBy({ it.blockType }, { it.exercises })
                .map { (type, exercises) -> Pair(type, exercises.flatten()) }
                .sortedWith(PhaseOrderComparator() as Comparator<Pair<BlockExercisePlayer.BlockType, List<app.exercise3.Exercise>>>)
        }
        for ((type, blockExercises) in sections) {
            // Unnamed exercises are hidden unless showAllExercises is on. A section left without
            // exercises adds no title, items or divider.
            val exercises = if (config == null || !config.showAllExercises) {
                blockExercises.filter { it.name.isNotEmpty() }
            } else {
                blockExercises
            }
            if (exercises.isNotEmpty()) {
                val titleRes = when (type) {
                    BlockExercisePlayer.BlockType.WARM_UP -> 2131887840
                    BlockExercisePlayer.BlockType.TRAINING -> 2131887838
                    BlockExercisePlayer.BlockType.COOL_DOWN -> 2131887839
                    BlockExercisePlayer.BlockType.RELAX -> throw IllegalStateException("not implemented")
                }
                val title = UiText.fromResource(titleRes)
                // Example: exercises of 90 s and 30 s give 1.5 + 0.5 = 2.0 minutes. Without
                // showDuration, the title carries null.
                val minutes = if (config != null && config.showDuration) {
                    var total = 0f
                    for (exercise in exercises) {
                        total += (exercise as ExerciseYogaPlayer).activityDuration.seconds / 60f
                    }
                    total.roundTo(1)
                } else {
                    null
                }
                add(WbPreviewItem.Title(title, minutes))
                for (exercise in exercises) {
                    // Ids are attached only when the debug config asks for them.
                    val exerciseId = if (config != null && config.showIds) exercise.id else null
                    add(
                        WbPreviewItem.Exercise(
                            UiText.text(exercise.name),
                            (exercise as ExerciseYogaPlayer).activityDuration,
                            ImageSource(exercise.preview),
                            exerciseId
                        )
                    )
                }
                add(WbPreviewDivider)
            }
        }
        // No divider after the last section
        if (lastOrNull() == WbPreviewDivider) {
            removeAt(lastIndex)
        }
    }

    private suspend fun loadPlan(transaction: Transaction, request: WbPreviewArguments) {
        // The request is mapped to the player's request model and wrapped in a destination, which
        // the screen receives as a ForwardingDestination effect.
        val destination = (environment as OblaNiaBridge).destinationFactory.create(
            request.toPlayerRequest(),
            { Unit }
        )
        transaction.sendEffect(ForwardingDestination(destination))
    }

    private suspend fun fetchPlanItems(
        transaction: Transaction,
        request: WbPreviewArguments,
        config: WorkoutPreviewDebugConfig
    ) {
        // Fetches the workout again instead of reusing the one from the first load, so a Builder
        // source calls the generated-workout fetcher once more.
        val workout = fetchWorkout(request)
        val items = buildWorkoutItems(workout, config)
        transaction.modify { copy(items = items) }
    }
}
