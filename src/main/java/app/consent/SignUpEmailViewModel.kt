package app.consent

import analytics.AnalyticsManager
import app.user2.UpdateUserInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.CoroutineViewModel

class SignUpEmailViewModel(
  private val analyticsManager: AnalyticsManager,
  private val updateUserInteractor: UpdateUserInteractor,
) : CoroutineViewModel() {

  /**
   * Not read or assigned anywhere in this class.
   */
  private var job: Job? = null

  private val emailState = MutableStateFlow("")
  val email = emailState.asStateFlow()

  private val isValidEmailState = MutableStateFlow(false)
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
   * Starts false, so no loading is shown until set.
   */
  private val isLoadingState = MutableStateFlow(false)
  val isLoading = isLoadingState.asStateFlow()
}
