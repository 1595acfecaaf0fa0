/*
 * Builds the main screen's view model: it keeps its injected collaborators, exposes a user flow
 * that passes on only null emissions and runs a side step for each, exposes the update-check
 * outcome as a StateFlow, and launches the startup jobs from its constructor. The launched jobs
 * read the collaborators back through this instance, so every field is assigned before the first
 * launch. initJob holds the job started from LoadCoroutine, so that InitSequenceJob can join it
 * before doing the work that must follow loading.
 */
package app.main.nav

import android.content.Context
import analytics.AnalyticsManager
import app.cache.ScheduleClearDownloadedMediaCacheInteractor
import app.cache.ScheduleClearFfmpegCacheInteractor
import app.notifications.NotificationsModuleInterface
import app.session.FeedbackShortcutManager
import app.user2.FirebaseTokenSyncInteractor
import app.user2.RefreshUserInteractor
import app.user2.UserFeaturesSyncer
import app.user2.UserIdentityInteractor
import app.user2.UserProfileProvider
import app.user2.WebUserSync
import app.remoteconfig3.NoneOutcome
import app.remoteconfig3.Outcome
import app.remoteconfig3.RemoteConfigHolder
import app.onboarding11.User
import viewmodel.CoroutineViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Wraps the profile flow so that each collector is handed through GuardedCollector; emissions that
 * carry a user are dropped, and nulls reach the downstream collector.
 */
private class UserCollectorFlow(private val flow: Flow<User?>) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        flow.collect(GuardedCollector(collector))
    }
}

class MainViewModel : CoroutineViewModel {

    var initialized: Boolean = false
    val syncUserInteractor: RefreshUserInteractor
    val getUserInteractor: UserProfileProvider
    val scheduleClearFfmpegCacheInteractor: ScheduleClearFfmpegCacheInteractor
    val scheduleClearDownloadedMediaCacheInteractor: ScheduleClearDownloadedMediaCacheInteractor
    val sendFirebaseMessagingTokenInteractor: FirebaseTokenSyncInteractor
    val getWebUnsubscribeUrlInteractor: WebUserSync
    val analyticsManager: AnalyticsManager
    val trackUserFeaturesInteractor: UserFeaturesSyncer
    val notificationsModuleInterface: NotificationsModuleInterface
    val setupRetenoContactInteractor: UserIdentityInteractor
    val shortcutsManager: FeedbackShortcutManager
    val context: Context

    /**
     * Cold flow: each collection subscribes to the profile again, lets only null values through
     * and runs ReleaseCoroutine for each of them before passing it on.
     */
    val userState: Flow<User?>
    val checkUpdateState: StateFlow<Outcome>
    val initJob: Job

    constructor(
        syncUserInteractor: RefreshUserInteractor,
        getUserInteractor: UserProfileProvider,
        scheduleClearFfmpegCacheInteractor: ScheduleClearFfmpegCacheInteractor,
        scheduleClearDownloadedMediaCacheInteractor: ScheduleClearDownloadedMediaCacheInteractor,
        sendFirebaseMessagingTokenInteractor: FirebaseTokenSyncInteractor,
        getWebUnsubscribeUrlInteractor: WebUserSync,
        analyticsManager: AnalyticsManager,
        trackUserFeaturesInteractor: UserFeaturesSyncer,
        checkAppUpdateInteractor: RemoteConfigHolder,
        notificationsModuleInterface: NotificationsModuleInterface,
        setupRetenoContactInteractor: UserIdentityInteractor,
        shortcutsManager: FeedbackShortcutManager,
        context: Context,
    ) : super() {
        this.syncUserInteractor = syncUserInteractor
        this.getUserInteractor = getUserInteractor
        this.scheduleClearFfmpegCacheInteractor = scheduleClearFfmpegCacheInteractor
        this.scheduleClearDownloadedMediaCacheInteractor = scheduleClearDownloadedMediaCacheInteractor
        this.sendFirebaseMessagingTokenInteractor = sendFirebaseMessagingTokenInteractor
        this.getWebUnsubscribeUrlInteractor = getWebUnsubscribeUrlInteractor
        this.analyticsManager = analyticsManager
        this.trackUserFeaturesInteractor = trackUserFeaturesInteractor
        this.notificationsModuleInterface = notificationsModuleInterface
        this.setupRetenoContactInteractor = setupRetenoContactInteractor
        this.shortcutsManager = shortcutsManager
        this.context = context

        // Reacts to the moments when no user is present.
        val userFlow = getUserInteractor.getUserProfile()
        val collectorFlow = UserCollectorFlow(userFlow)
        this.userState = collectorFlow.onEach(ReleaseCoroutine(this, null) as suspend (User?) -> Unit)

        // Shared in the process lifecycle scope rather than the view model's scope, so the
        // upstream starts with the first subscriber and, with Lazily, keeps running after this
        // view model is cleared; until the first outcome arrives, the value is NoneOutcome.
        this.checkUpdateState = checkAppUpdateInteractor().stateIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Lazily, NoneOutcome)

        // Startup sync: the user, the user's features and the analytics user properties.
        // TrackUserPropertiesJob refreshes the user before it reads the profile, so the user is fetched once
        // (StartupCoroutine, a refresh alone, would fetch it a second time).
        launch { TrackFeaturesJob(this@MainViewModel)() }
        // Started alongside TrackFeaturesJob; it waits for a non-null profile, so it can stay
        // suspended while no user exists.
        launch { TrackUserPropertiesJob(this@MainViewModel)() }
        // Housekeeping: schedules the FFmpeg and downloaded-media cache workers.
        launch(getResult = PrefetchCoroutine(this))
        // The launcher's feedback shortcut (LaunchEffectsJob starts ObserveCoroutine with the jobs above).
        launch(getResult = ObserveCoroutine(this))

        // Launched after all the other startup jobs; InitSequenceJob joins this job before it
        // syncs the token and the notifications.
        this.initJob = launch(getResult = LoadCoroutine(this))
    }
}
