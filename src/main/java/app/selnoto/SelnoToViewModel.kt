/*
 * Drives the series-complete screen by turning SeriesAction events into loads, analytics calls and
 * navigation effects on one SelnoToState. Init runs from the init block, and both Init and
 * OnReload fetch the series and then the user's history, updating state after each step. Finishing
 * (rated or skipped) and restarting both end by sending NavigateTo for the main plan path.
 * Restarting first refreshes series availability in a transaction that shows loading. onError
 * chooses its reaction from the event being handled: load events mark the state as failed, while
 * finish and restart show a toast.
 */
package app.selnoto

import analytics.AnalyticsManager
import app.mvi.StateViewModel
import app.series.SeriesAvailabilityUpdater
import app.series.SeriesDependencies
import app.series.SeriesHistoryUseCase
import app.navigation2.ImageData
import app.utils.addUserSeries
import app.utils.logScreen
import errors.ErrorState
import plan.PlanNavigation

/**
 * isMeditation is not kept as a property; it only seeds the initial state, which starts with no
 * image, an empty title, and neither loading nor error. The secondary constructor passes
 * userSeriesId into userId, which is later used for the history request.
 */
internal class SelnoToViewModel(
    private val seriesId: Int,
    private val userId: Int,
    isMeditation: Boolean,
    private val joinSeriesInteractor: SeriesAvailabilityUpdater,
    private val getSeriesInteractor: SeriesDependencies,
    private val getUserSeriesHistoryInteractor: SeriesHistoryUseCase,
    private val analyticsManager: AnalyticsManager,
) : StateViewModel<SelnoToState, SeriesAction, ScreenEvent>(
    initialState = SelnoToState(
        image = null,
        title = "",
        completeInfo = null,
        errorOnLoadingData = false,
        isMeditation = isMeditation,
        isLoading = false
    )
) {

    // series4
    /**
     * The view model of the series-done screen (EventScreen): the series [seriesId], the user's
     * series [userSeriesId] (its history), its collaborators built over [appComponent].
     */
    constructor(appComponent: app.di.AppComponent, seriesId: Int, userSeriesId: Int, isMeditation: Boolean) : this(
        seriesId,
        userSeriesId,
        isMeditation,
        SeriesAvailabilityUpdater(
            appComponent.seriesRepositoryProvider.get(),
            app.series.GetAccessibleSeriesInteractor(appComponent.seriesRepositoryProvider.get()),
        ),
        SeriesDependencies(
            appComponent.seriesRepositoryProvider.get(),
            app.level.SeriesMapper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder)),
            appComponent.userProfileProviderProvider.get(),
            appComponent.userSubscriptionProviderProvider.get(),
        ),
        SeriesHistoryUseCase(appComponent.seriesRepositoryProvider.get(), app.level.WorkoutSessionMapper()),
        appComponent.analyticsManagerProvider.get(),
    )

    /** The rating bar's events: a rating (or Skip, no stars) finishes the series; the animation's end has nothing left to do. */
    @JvmName("handleRatingEvent")
    fun handleEvent(event: app.mvi.Event) {
        when (event) {
            is SelnoToEvent.RateClicked -> handleEvent(SeriesAction.OnFinishSeries(event.rating))
            // The rating 0 used for a skip is the value the series__rated analytics event then
            // reports.
            SelnoToEvent.SkipClicked -> handleEvent(SeriesAction.OnFinishSeries(0))
            SelnoToEvent.AnimationFinished -> Unit
            is SeriesAction -> handleEvent(event)
        }
    }
    // series4 end

    init {
        // Loading begins as soon as the view model is constructed, before the screen sends
        // anything.
        handleEvent(Init)
    }

    /**
     * The when covers every SeriesAction subtype shown. A new action must be added both here and
     * in onError.
     */
    override fun Transaction.handleEvent() {
        when (val event = event) {
            // Two separate modify calls let the image and title appear before the history request
            // returns. If the history load then fails, onError clears the image and title again.
            Init, OnReload -> launchInTransaction(
                block = {
                    // load series
                    val series = getSeriesInteractor(seriesId)
                    modify { copy(image = ImageData(series.previewUrl), title = series.name) }
                    // load user series history
                    val sessions = getUserSeriesHistoryInteractor.execute(userId)
                    modify { copy(completeInfo = sessions.getSelnoToInfo()) }
                },
            )
            is SeriesAction.OnFinishSeries -> {
                // Both analytics events are sent synchronously before navigating. For example, a
                // three-star rating reports rating 3, and a skip reports 0.
                analyticsManager.trackEventWithPairs(
                    event = "series__rated",
                    "series_id" to seriesId, "rating" to event.rating)
                analyticsManager.trackEventWithPairs(
                    event = "series_complete__finish__click",
                    "series_id" to seriesId,
                )
                // Finishing touches no repository; it only navigates to the main plan path.
                sendEffect(
                    NavigateTo(PlanNavigation.pathMain())
                )
            }
            // The restart click is tracked before the asynchronous work starts, so it is logged
            // even if the refresh fails.
            OnRestartSeries -> {
                analyticsManager.trackEventWithPairs(
                    event = "series_complete__restart__click",
                    "series_id" to seriesId,
                )
                // Navigation is sent only after the availability refresh and addUserSeries both
                // complete. showLoading = true routes the loading flag through onLoading into
                // state.
                launchInTransaction(
                    block = {
                        joinSeriesInteractor.refreshSeriesAvailability(seriesId)
                        analyticsManager.addUserSeries(seriesId)
                        sendEffect(
                            NavigateTo(PlanNavigation.pathMain())
                        )
                    },
                    showLoading = true
                )
            }
            // Logs the screen-load analytics event only; state is left untouched.
            OnScreenLoad -> {
                analyticsManager.logScreen(
                    screenAlias = "series_complete__screen__load",
                    "series_id" to seriesId,
                )
            }
        }
    }

    /**
     * Mirrors the transaction's loading flag into state so the screen can show progress while the
     * restart runs.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(isLoading = isLoading) }
    }

    override fun Transaction.onError(appError: ErrorState) {
        when (event) {
            // Load failures set the error flag and reset the image and title, so a partly loaded
            // screen is never shown. Finish and restart failures leave state unchanged and only
            // show the default toast.
            Init, OnReload, OnScreenLoad -> modify {
                copy(errorOnLoadingData = true, image = null, title = "")
            }
            is SeriesAction.OnFinishSeries, OnRestartSeries -> sendEffect(
                ShowToast()
            )
        }
    }
}
