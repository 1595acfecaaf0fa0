package nps.feedback

import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.nps.ContextHolder
import app.nps.NpsContract
import app.nps.NpsAppNameResolver
import app.nps.NpsPrefsReader
import app.nps.NpsPrefsSource
import app.nps.NpsPrefsStore
import app.nps.NpsPrefsWriter
import app.nps.model.NpsConfig
import app.nps.model.NpsUserInfo
import app.nps2.submitEmailConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import viewmodel.CoroutineViewModel
import kotlin.coroutines.EmptyCoroutineContext

class FeedbackViewModel private constructor(
    getCurrentActiveDayFlowInteractor: NpsPrefsSource,
    private val getPeriodInteractor: NpsPrefsStore,
    internal val enqueueFeedbackInteractor: ContextHolder,
    private val needToSkipEmailInteractor: NpsPrefsReader,
    internal val getEmailInteractor: NpsAppNameResolver,
    internal val saveEmailInteractor: NpsPrefsWriter,
    private val npsConfigProvider: suspend () -> NpsConfig,
    private val savedStateHandle: SavedStateHandle,
) : CoroutineViewModel() {

    /**
     * Restored from saved state so edits survive process death; falls back to a default
     * NpsUserInfo when nothing was saved.
     */
    var params = savedStateHandle.get<NpsUserInfo>(ARG_FEEDBACK_KEY) ?: NpsUserInfo()
        private set

    var userEmail: String = ""
    private var job: Deferred<*>? = null

    /**
     * Collection starts at construction and holds 0 until the source first emits.
     */
    val state = getCurrentActiveDayFlowInteractor()
        .stateIn(scope.scope, SharingStarted.Eagerly, 0)

    /**
     * No replay and no buffer: emitting with no active collector drops the event, and otherwise
     * waits until collectors take it.
     */
    private val _sendFeedbackEvents = MutableSharedFlow<Unit>()
    val feedbackEventsFlow = _sendFeedbackEvents.asSharedFlow()

    internal val refreshTrigger = MutableSharedFlow<Unit>()

    private val refreshEvents = refreshTrigger.asSharedFlow()

    // nps3: the NPS start screen's score (app.ui6.npsScreen reads it and sends the intents below).
    val ratingHolder = NpsRatingHolder(savedStateHandle)

    // nps4: the answer of the feedback step's consent (may the team write back by e-mail), kept in the saved state;
    // the e-mail step (app.ui6.UiUtils.NpsFeedbackContent) asks for the address only when it is granted.
    val consent = FeedbackConsent(savedStateHandle)

    /**
     * nps4: the e-mail step's button. A granted consent sends the address with the NPS consent to the profile
     * (NpsViewModel.submitEmailConsent) and with the feedback; the feedback goes out once (NpsViewModel.hasLoaded,
     * so ScreenStateCollector sends it no more) and the sheet closes.
     */
    fun onEmailSubmitted(email: String, npsViewModel: app.nps2.NpsViewModel) {
        val granted = consent.isGranted()
        npsViewModel.hasLoaded = true
        launch {
            if (granted) npsViewModel.submitEmailConsent(email)
            EnqueueFeedbackLauncher(if (granted) email else null, this@FeedbackViewModel)()
            npsViewModel.dismiss()
        }
    }

    // nps4: the feedback step's text (app.ui2.ScreenContent writes it).
    var message: String = ""

    /** nps4: the feedback step's consent checkbox. */
    fun setConsentReceived(granted: Boolean) = consent.set(granted)

    /**
     * nps4: the feedback step's Send: logs "feedback__provided" (type, source, feedback) and takes the text into the
     * answers the worker sends.
     */
    fun submit(type: FeedbackSource, source: FeedbackTrigger, analyticsManager: AnalyticsManager) {
        analyticsManager.trackEventWithPairs("feedback__provided", "type" to type.key, "source" to source.key, "feedback" to message)
        updateParams(params.copy(answers = params.answers + ("feedback" to message)))
    }

    fun onEvent(intent: NpsContract.Intent) {
        when (intent) {
            is NpsContract.Intent.SelectRating -> ratingHolder.setRating(intent.rating)
            // The score itself goes out through NpsViewModel.submitScore; here it is kept as the pick.
            is NpsContract.Intent.SubmitFeedback -> ratingHolder.setRating(intent.rating)
        }
    }

    /**
     * On the NPS screen's start (what listed app.feedback2.ScreenStartContinuation does, on what this
     * class has): the active day is taken into params.npsDay for as long as [scope] runs.
     */
    fun start(scope: CoroutineScope) {
        scope.launch { FeedbackFlowCollectLambda(state, false, this@FeedbackViewModel)() }
    }

    init {
        launch {
            // userEmail stays empty until this config load finishes.
            val npsConfig = npsConfigProvider()
            userEmail = npsConfig.userEmail
            val needToSkipEmailFlow = needToSkipEmailInteractor(userEmail, npsConfig.skipEmailSetting)
            // Collection runs in its own coroutine, so this config-loading coroutine does not wait
            // on the email flow.
            scope.launch(EmptyCoroutineContext) {
                EmailFlowCollectLambda(needToSkipEmailFlow, false, this@FeedbackViewModel)()
            }
        }
    }

    /**
     * Field and saved state are written together so a restored instance sees the latest params.
     */
    fun updateParams(newParams: NpsUserInfo) {
        params = newParams
        savedStateHandle[ARG_FEEDBACK_KEY] = newParams
    }

    fun updateTags(newTags: List<String>) {
        // Unchanged tags, compared by content, skip the saved-state write.
        if (newTags != params.tags) {
            updateParams(params.copy(tags = newTags))
        }
    }

    companion object {
        const val STATE_VERSION = 0
        private const val ARG_FEEDBACK_KEY = "arg_feedback_key"
    }

    class Factory(
        private val getCurrentActiveDayFlowInteractor: NpsPrefsSource,
        private val getPeriodInteractor: NpsPrefsStore,
        private val enqueueSendFeedbackWorkerInteractor: ContextHolder,
        private val needToSkipEmailInteractor: NpsPrefsReader,
        private val getEmailInteractor: NpsAppNameResolver,
        private val saveEmailInteractor: NpsPrefsWriter,
        private val npsConfigProvider: suspend () -> NpsConfig,
    ) : ViewModelProvider.Factory {
        /**
         * The factory always builds a FeedbackViewModel, whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

            // createSavedStateHandle needs the extras to carry the saved-state and ViewModel store
            // owners.
            return FeedbackViewModel(
                getCurrentActiveDayFlowInteractor = getCurrentActiveDayFlowInteractor,
                getPeriodInteractor = getPeriodInteractor,
                enqueueFeedbackInteractor = enqueueSendFeedbackWorkerInteractor,
                needToSkipEmailInteractor = needToSkipEmailInteractor,
                getEmailInteractor = getEmailInteractor,
                saveEmailInteractor = saveEmailInteractor,
                savedStateHandle = extras.createSavedStateHandle(),
                npsConfigProvider = npsConfigProvider,
            ) as T
        }
    }
}
