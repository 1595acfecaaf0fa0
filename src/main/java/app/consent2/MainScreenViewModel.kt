package app.consent2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.error.AppError
import app.home2.BuilderEffect
import app.home2.HomeEvent
import app.home2.HomeState
import app.home2.Init
import app.home2.NoSubscription
import app.home2.OnScreenLoad
import app.home2.OnZenlaToCardClick
import app.home2.OpenZenlaTo
import app.mvi.StateViewModel
import app.onboarding11.Feature
import app.user2.UserFeatureObserver
import app.user2.UserProfileProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The home tab's view model: the user's name and which sections (personal plan, series, courses,
 * the workout builder card) the user's features give, read from the user and feature stores.
 * A failed load sets [shouldRefresh], so the next resume loads again.
 */
class MainScreenViewModel(
    val userProfileProvider: UserProfileProvider,
    val featureAccess: UserFeatureObserver,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<HomeState, HomeEvent, BuilderEffect>(
    initialState = HomeState(),
    dispatcher = dispatcher
) {
    @JvmField
    var shouldRefresh: Boolean = false

    private var launcher: ActivityResultLauncher<Intent>? = null

    init {
        handleEvent(Init)
    }

    /** Binds the screen's activity launcher, through which the view model starts activities. */
    fun bindLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    /** A screen opened from home handed back a result: the sections are loaded again. */
    fun onResult() {
        handleEvent(HomeEvent.ReloadData(true))
    }

    /** Loads again on resume only after a failed load. */
    fun onResume() {
        if (shouldRefresh) {
            shouldRefresh = false
            handleEvent(HomeEvent.ReloadData(false))
        }
    }

    override fun Transaction.handleEvent() {
        when (val e = event) {
            Init, OnScreenLoad -> loadData()
            is HomeEvent.ReloadData -> loadData()
            OnZenlaToCardClick -> sendEffect(OpenZenlaTo)
            is HomeEvent.BannerEvent.ChangeMarketingBannerPromotion ->
                // A banner dismissed (not promoted) leaves the home tab without one.
                if (!e.promoted) modify { it.copy(subscriptionState = NoSubscription) }
            else -> Unit
        }
    }

    override fun Transaction.onError(appError: AppError) {
        shouldRefresh = true
        modify { it.copy(isLoading = false, error = true) }
    }

    private fun Transaction.loadData() {
        modify { it.copy(isLoading = true, error = false) }
        launchInTransaction {
            val planEnabled = featureAccess.observeFeatures(Feature.PLAN).first()
            val user = userProfileProvider.getUserProfile().first()
            // The plan block shows only for a user on an active plan with the plan feature.
            val showPlan = user != null && user.isActiveSolteBex && planEnabled
            val zenlaToEnabled = featureAccess.observeFeatures(Feature.WORKOUT_BUILDER).first()
            val seriesEnabled = featureAccess.observeFeatures(Feature.SERIES).first()
            val coursesEnabled = featureAccess.observeFeatures(*Feature.COURSES_FEATURES.toTypedArray()).first()
            val title = TitleStateUpdate(user)
            modify {
                title(it).copy(
                    isLoading = false,
                    solteBex = it.solteBex.copy(isVisible = showPlan, model = if (showPlan) it.solteBex.model else null),
                    series = it.series.copy(isVisible = seriesEnabled),
                    courses = it.courses?.copy(isAvailable = coursesEnabled),
                    zenlaToCard = HomeState.ZenlaToCard(zenlaToEnabled),
                )
            }
        }
    }
}
