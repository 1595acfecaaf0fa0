/*
 * Runs the state of the screen shown after a workout. The starting state depends on the workout
 * source. Construction loads the data at once: a title block for plan and workout-builder sources,
 * or the next series workout for the series source, and then up to three shuffled popular series
 * cards. Click events either change state, generate a workout of a chosen length and navigate to
 * it, or send navigation effects. Every state change goes through modify on a Transaction, and
 * suspending work runs inside launchInTransaction.
 */
package app.rentetix

import analytics.AnalyticsTracker
import app.featureflags2.GetFeatureFlagsInteractor
import app.mvi.StateViewModel
import app.R
import app.navigation.WorkoutPoint
import app.navigation2.ImageData
import app.ui.strings.LocalizedStrings
import app.workout.domain.WorkoutSource
import series.SeriesCategory
import series3.SeriesModuleInterface
import rentetix.RenteTixState
import rentetix.LoadInitialDataAction
import rentetix.Navigate
import rentetix.Effect
import rentetix.OnAdditionalWorkoutClick
import rentetix.OnNextSeriesWorkoutClick
import rentetix.ClickEvent
import rentetix.OnFinishClick
import rentetix.OnCloseClick
import rentetix.OnDismissHintClick
import rentetix.OnRetryClick
import rentetix.OnSeriesPreviewClick
import rentetix.OnSeriesClick
import rentetix.OnActivityClick
import rentetix.OnBackClick
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * sourceId is read only for the SERIES source, where it is used as the series id for loading the
 * next series workout. sentiment picks the title and subtitle texts of the block built by
 * loadWorkoutData.
 */
class RenteTixViewModel(
  private val workoutSource: WorkoutSource,
  private val sourceId:Int?,
  private val sentiment : Sentiment?,
  private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
  private val getSolteBexInteractor: GetSolteBexInteractor,
  private val seriesModuleInterface: SeriesModuleInterface,
  private val challengeCardStateMapper: SeriesCardStateMapper,
  private val generateWorkoutInteractor: GenerateWorkoutInteractor,
  private val getZenlaToSettingsInteractor: GetZenlaToSettingsInteractor,
  private val analyticsTracker: AnalyticsTracker,
  private val getCacheWorkoutInteractor: GetCacheWorkoutInteractor,
  private val getUserInteractor: GetUserInteractor,
  private val getCurrentActiveDaysInteractor: GetCurrentActiveDaysInteractor,
  private val markAsSkippedRenteTixInteractor: MarkAsSkippedRenteTixInteractor,
  dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : StateViewModel<RenteTixState, ClickEvent, Effect>(
  initialState = when (workoutSource) {
    /**
     * A plan start has no series block, and its title block is drawn with a divider.
     * loadWorkoutData copies from the current block, so the divider survives later reloads.
     */
    WorkoutSource.PLAN -> RenteTixState.INITIAL.copy(
      zenlaToBlock = RenteTixState.ZenlaToBlock.INITIAL.copy(showDivider = true),
      seriesBlock = null,
    )
    /**
     * A series start has no title block, so a later retry rebuilds it from ZenlaToBlock.INITIAL.
     */
    WorkoutSource.SERIES -> RenteTixState.INITIAL.copy(zenlaToBlock = null)
    WorkoutSource.WORKOUT_BUILDER -> RenteTixState.INITIAL.copy(seriesBlock = null)
  },
  dispatcher = dispatcher,
) {

  // Loading starts during construction, so the screen never needs a separate start call.
  init {
    handleEvent(LoadInitialDataAction)
  }


  // Maps the loading signal onto the progress flag. OnAdditionalWorkoutClick asks for this signal
  // through showLoading = true.
  override fun Transaction.onLoading(isLoading: Boolean) {
    modify { copy(progress = isLoading) }
  }

  override fun Transaction.handleEvent() {
    when (this.event) {
      LoadInitialDataAction -> {
        launchInTransaction {
          // Variant D shows "Do not show again" from the third active day on (StartFlowCoroutine's first step).
          if (getFeatureFlagsInteractor.getFeatureFlags().ybeWorkoutComplete == app.featureflags3.FeatureFlags.YbeWorkoutCompleteVariant.D) {
            modifyWith(StateReducer(getCurrentActiveDaysInteractor.getWorkoutCount()))
          }
          // Only the block that the initial state kept is filled here. The popular cards below are
          // loaded afterwards in the same coroutine, so they wait for this step to finish.
          when(workoutSource) {
            WorkoutSource.PLAN,
            WorkoutSource.WORKOUT_BUILDER -> emitZenlaToBlock()
            WorkoutSource.SERIES -> emitCacheWorkout(sourceId)
          }
          val popularCards = loadShuffledPopularCards()
          modify {
            copy(popularSeries = popularCards)
          }
        }
      }

      // Finish and close both leave the screen. They differ only in the action value sent to
      // analytics.
      OnFinishClick -> {
        trackAndClose(true)
      }

      OnCloseClick -> {
        trackAndClose(false)
      }

      OnDismissHintClick -> {
        // The skip is stored before the button is hidden. If the interactor throws, the button
        // stays visible.
        launchInTransaction {
          markAsSkippedRenteTixInteractor()
          modify {
            copy(shouldShowSecondaryButton = false)
          }
        }
      }

      is OnSeriesPreviewClick -> {
        navigateToSeriesPreview(event.seriesId, true)
      }

      is OnActivityClick -> {
        launchInTransaction {
          // The activity id is passed on as a series id, and the result replaces the current
          // series block. A null result clears that block.
          emitCacheWorkout((event as OnActivityClick).activityId)
        }
      }

      is OnSeriesClick -> {
        navigateToSeriesPreview(event.seriesId, false)
      }

      is OnAdditionalWorkoutClick -> {
        // PLAN builds from today's plan workout. The other sources build from the saved custom
        // settings.
        launchInTransaction(showLoading = true) {
          val workout = when (workoutSource) {
            WorkoutSource.PLAN -> buildPlanActivity((event as OnAdditionalWorkoutClick).params)
            WorkoutSource.WORKOUT_BUILDER,
            WorkoutSource.SERIES -> buildZenlaToActivity((event as OnAdditionalWorkoutClick).params)
          }
          // A null workout happens only for PLAN, when the plan has no current day or that day has
          // no workout. Nothing is sent in that case.
          if (workout != null) {
            sendEffect(Navigate("nextWorkout", VideoNavigationAction(workout)))
          }
        }
      }

      is OnNextSeriesWorkoutClick -> {
        // The next workout comes straight from the event, so this path needs no loading or network
        // call.
        val workout = event.nextSeriesWorkout
        val sharedData = WorkoutPoint.SeriesPoint(
          workoutId = workout.workoutId,
          seriesId = workout.seriesId,
          startPoint = WorkoutNavigationContentType.CONTINUE_ACTIVITY,
          estimatedDuration = workout.estimatedDuration,
        )
        sendEffect(Navigate(destination = VideoShareNavigationAction(sharedData, 1)))
      }

      OnRetryClick -> {
        // Retry rebuilds only the title block. The series block and the popular cards are left as
        // they are.
        launchInTransaction {
          reloadZenlaToBlock()
        }
      }

      OnBackClick -> {
        popBackStack()
      }
    }
  }

  // The analytics event is sent before the back effect. The action value is "finish" or "close",
  // depending on isFinish.
  private fun Transaction.trackAndClose(isFinish: Boolean) {
    analyticsTracker.trackEventWithPairs(
      "continue_activity__action__click",
      "action" to if (isFinish) "finish" else "close"
    )
    popBackStack()
  }

  private suspend fun Transaction.reloadZenlaToBlock() {
    val zenlaToBlock = loadWorkoutData()
    modify {
      copy(zenlaToBlock = zenlaToBlock)
    }
  }

  // This has the same body as reloadZenlaToBlock. Both replace the whole title block with a
  // freshly built one.
  private suspend fun Transaction.emitZenlaToBlock() {
    val zenlaToBlock = loadWorkoutData()
    modify {
      copy(zenlaToBlock = zenlaToBlock)
    }
  }

  private suspend fun Transaction.emitCacheWorkout(workoutId: Int?) {
    val cacheBuilderBlock = loadCacheWorkout(workoutId)
    modify {
      copy(seriesBlock = cacheBuilderBlock)
    }
  }

  // Returns null when there is no workout for today. The requested minutes are split into a
  // practice part and a rest part. For example, 20 minutes with a 5-minute savasana gives 15
  // minutes of practice and 5 minutes of rest. A 5-minute request gives 5 minutes of practice and
  // no rest.
  private suspend fun buildPlanActivity(item: RenteTixState.WorkoutDuration): WorkoutPoint.PlanPoint? {
    val plan = getSolteBexInteractor(forceRefresh = false)
    // Takes the first workout of the first day marked as current.
    val todayWorkout = plan.days.firstOrNull { it.isCurrentDay }?.workouts?.firstOrNull() ?: return null
    val zenlaToSettings = todayWorkout.toWorkout(plan.zenveTec)
    // Short workouts are generated without savasana.
    val restDuration = if (item.minutes < 10) Duration.ZERO else zenlaToSettings.savasanaDuration
    val customSettingsDuration = Duration.ofMinutes(item.minutes.toLong()) - restDuration
    val customizedWorkout = zenlaToSettings.copy(
      duration = customSettingsDuration,
      savasanaDuration = restDuration,
    )
    val workout = generateWorkoutInteractor(customizedWorkout)
    // The id is the plan's own workout id, while the estimated duration comes from the generated
    // workout.
    return WorkoutPoint.PlanPoint(
      workoutId = todayWorkout.id,
      yogaType = zenlaToSettings.yogaType.key,
      focus = zenlaToSettings.yogaFocus.key,
      focusZones = zenlaToSettings.problemZones.map { it.key },
      level = zenlaToSettings.difficulty.key,
      startPoint = WorkoutNavigationContentType.CONTINUE_ACTIVITY,
      instructor = zenlaToSettings.instructor.key,
      estimatedDuration = workout.durationSeconds,
      preferredDuration = item.minutes,
      planDay = plan.currentDay,
      planId = plan.id,
      isBrideLix = false,
      useCustomGeneratedWorkout = true,
    )
  }

  // Unlike the plan path, this never returns null. The navigation id is the id of the generated
  // workout itself.
  private suspend fun buildZenlaToActivity(item: RenteTixState.WorkoutDuration): WorkoutPoint.ZenlaToPoint {
    val zenlaToSettings = getZenlaToSettingsInteractor()
    // Short workouts are generated without savasana.
    val restDuration = if (item.minutes < 10) Duration.ZERO else zenlaToSettings.savasanaDuration
    val zenlaToSettingsWithDuration = zenlaToSettings.copy(
      duration = Duration.ofMinutes(item.minutes.toLong()) - restDuration,
      savasanaDuration = restDuration,
    )
    val workout = generateWorkoutInteractor(zenlaToSettingsWithDuration)
    return WorkoutPoint.ZenlaToPoint(
      workoutId = workout.id,
      yogaType = zenlaToSettings.yogaType.key,
      focus = zenlaToSettings.yogaFocus.key,
      focusZones = zenlaToSettings.problemZones.map { it.key },
      level = zenlaToSettings.difficulty.key,
      instructor = zenlaToSettings.instructor.key,
      startPoint = WorkoutNavigationContentType.CONTINUE_ACTIVITY,
      estimatedDuration = workout.durationSeconds,
      preferredDuration = item.minutes,
    )
  }

  private suspend fun loadWorkoutData(): RenteTixState.ZenlaToBlock {
    // Starting from the current block keeps any fields that are not set below, such as the plan
    // divider.
    val initial = state.value.zenlaToBlock ?: RenteTixState.ZenlaToBlock.INITIAL
    // Suspends until the profile flow emits a non-null profile.
    val name = getUserInteractor.getUserProfile().filterNotNull().first().firstName

    // A non-null sentiment always wins. The first name is used only when sentiment is null and the
    // name is not blank.
    val title = when {
      sentiment == Sentiment.Positive -> {
        LocalizedStrings.formatted(R.string.wb_moving_positive)
      }
      sentiment == Sentiment.Negative -> {
        LocalizedStrings.formatted(R.string.wb_moving_negative)
      }
      sentiment == Sentiment.Mixed -> {
        LocalizedStrings.formatted(R.string.wb_moving_tired)
      }
      name.isNullOrBlank().not() -> {
        LocalizedStrings.resourceWithArgs(R.string.wb_customized_workout, name)
      }
      else -> {
        LocalizedStrings.formatted(R.string.wb_pick_intentsion)
      }
    }
    // The when covers all three sentiments plus null, which is why it needs no else branch.
    val description = when (sentiment) {
      Sentiment.Positive -> LocalizedStrings.formatted(R.string.wb_moving_pos_please_choose)
      Sentiment.Negative -> LocalizedStrings.formatted(R.string.wb_moving_neg_please_choose)
      Sentiment.Mixed -> LocalizedStrings.formatted(R.string.wb_moving_tired_please_choose)
      null -> LocalizedStrings.formatted(R.string.wb_moving_IDK_please_choose)
    }
    return initial.copy(
      title = title,
      subtitle = description,
      additionalWorkoutParams = RenteTixState.WorkoutDuration.entries,
      loading = false,
    )
  }

  // Returns null in three cases: there is no id, the series has no userSeriesId, or there is no
  // cached next workout. Any of these clears the series block.
  private suspend fun loadCacheWorkout(workoutId: Int?): RenteTixState.SeriesBlock? {
    if (workoutId == null) return null
    val series = seriesModuleInterface.getSeriesByIdInteractor(workoutId)
    val userSeriesId = series.userSeriesId ?: return null
    val nextWorkout = getCacheWorkoutInteractor(userSeriesId) ?: return null
    return RenteTixState.SeriesBlock(
      loading = false,
      nextWorkout = RenteTixState.NextSeriesWorkout(
        workoutId = nextWorkout.id,
        seriesId = series.id,
        duration = Duration.ofSeconds(nextWorkout.durationSeconds.toLong()),
        estimatedDuration = nextWorkout.durationSeconds,
        preview = ImageData(series.previewUrl),
        seriesName = series.name,
      ),
    )
  }

  // Series from all POPULAR results are flattened into one list and mapped to cards. A mutable
  // copy is shuffled and at most three are kept, so fewer appear when fewer exist, and the order
  // changes on every load.
  private suspend fun loadShuffledPopularCards(): List<app.ui.status2.SeriesCard> {
    return seriesModuleInterface.getSeriesByCategoryInteractor(
      categories = setOf(SeriesCategory.POPULAR),
    ).map { popularCard ->
      popularCard.series
    }.flatten().map { series ->
      challengeCardStateMapper(
        series = series,
        isPreloaded = false,
      )
    }.toMutableList()
      .apply { shuffle() }.take(3)
  }

  private fun Transaction.navigateToSeriesPreview(seriesId: Int, isPreview: Boolean) {
    // The key includes both the series id and the preview flag, so a preview and an open of the
    // same series produce different keys.
    sendEffect(Navigate("to_series_preview_${seriesId}_$isPreview", SeriesNavigationAction(seriesId, isPreview)))
  }

  private fun Transaction.popBackStack() {
    sendEffect(Navigate("pop_back_stack", PopBackStack))
  }
}
