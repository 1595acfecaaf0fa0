package app.consent

import analytics.AnalyticsManager
import app.error.ErrorState
import app.scope.SafeScope
import app.user2.UpdateUserInteractor
import app.util2.CommonUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.CoroutineViewModel

/**
 * The e-mail steps after sign-up: set_email sends the typed e-mail (PATCH user {email}), then
 * email_consent sends the marketing consent (PATCH user {consent_marketing}).
 */
class SignUpEmailViewModel(
  internal val analyticsManager: AnalyticsManager,
  internal val updateUserInteractor: UpdateUserInteractor,
) : CoroutineViewModel() {

  /**
   * The pending "show the e-mail hint" timer of the last invalid input; the next input cancels it.
   */
  internal var validationJob: Job? = null

  internal val emailState = MutableStateFlow("")
  val email = emailState.asStateFlow()

  internal val isValidEmailState = MutableStateFlow(false)
  val isValidEmail = isValidEmailState.asStateFlow()

  /**
   * The default shared flow has no replay and no buffer, so an event emitted while nothing
   * collects is dropped, not queued.
   */
  private val continueEvents = MutableSharedFlow<Any?>()
  val continueFlow = continueEvents.asSharedFlow()

  private val navigationEvents = MutableSharedFlow<Any?>()
  val navigationFlow = navigationEvents.asSharedFlow()

  /**
   * Starts false, so no hint is shown until set: true once an invalid input stood for 2 s
   * (updateLoadingStateWithTimer), false again on a valid one.
   */
  internal val isLoadingState = MutableStateFlow(false)
  val isLoading = isLoadingState.asStateFlow()

  /** The e-mail was sent (sendUpdateCall): set_email goes on to the consent step. */
  val uiEvents = MutableSharedFlow<Unit>()

  /** The consent was sent (sendConsentUpdateCall), with its value: the consent step closes. */
  val consentUpdates = MutableSharedFlow<Boolean>()

  /** What set_email's load effect collects: after the e-mail, the consent step opens. */
  val messageFlow: MutableSharedFlow<Unit> get() = uiEvents

  /** What the screens' load effects collect to close: the consent's value. */
  val closeFlow: MutableSharedFlow<Boolean> get() = consentUpdates

  /** set_email's state: the typed e-mail, the request in flight, the request's errors. */
  val uiState = UiState(email, scope.state, scope.channel)

  /** email_consent's state: the request's errors ([value]) and whether it is in flight. */
  val state = ScreenState(scope.channel, scope.state)

  class UiState(val email: StateFlow<String>, val isLoading: StateFlow<Boolean>, val events: SharedFlow<ErrorState>)

  class ScreenState(val value: SharedFlow<ErrorState>, val loading: StateFlow<Boolean>)

  /** The consent choice (yes / no): sent in a launched coroutine, so this returns at once. */
  fun onConsentSelected(granted: Boolean) {
    scope.launch(showLoading = true) { sendConsentUpdateCall(granted) }
  }

  /** Sends the typed e-mail. */
  fun onEmailSubmit() {
    scope.launch(showLoading = true) { sendUpdateCall() }
  }

  /** A typed e-mail: kept trimmed; an invalid one shows the hint after 2 s unless typing goes on. */
  fun onEmailChanged(raw: String) {
    val email = raw.trim()
    val isValid = CommonUtils.isValidEmail(email)
    isValidEmailState.value = isValid
    emailState.value = email
    // Any earlier validation job is cancelled first, so at most one stays tracked in
    // validationJob for the next input to cancel.
    validationJob?.cancel(null)
    if (isValid) {
      isLoadingState.value = false
    } else {
      validationJob = launch { updateLoadingStateWithTimer() }
    }
  }
}
