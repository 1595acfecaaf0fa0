/*
 * Holds the popup's state. It loads the policies config once at creation and keeps an accepted
 * flag that the checkbox toggles. On accept it logs an analytics event, stores the acceptance
 * time, and then emits a one-shot event that the screen uses to close itself.
 */
package app.legal3

import app.timing.GetLegalPoliciesConfigInteractor
import app.timing.SetDateUserAcceptPoliciesInteractor
import analytics.AnalyticsTracker
import app.legal.LegalPoliciesConfig
import viewmodel.CoroutineViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime

class LegalPopupViewModel(
	private val getLegalPoliciesConfigInteractor: GetLegalPoliciesConfigInteractor,
	private val setDateUserAcceptPoliciesInteractor: SetDateUserAcceptPoliciesInteractor,
	private val analyticsTracker: AnalyticsTracker,
) : CoroutineViewModel() {

	private val _accepted = MutableStateFlow(false)
	val accepted: StateFlow<Boolean> = _accepted.asStateFlow()

	/**
	 * Stays null until the load started in init completes.
	 */
	private val _config = MutableStateFlow<LegalPoliciesConfig?>(null)
	val config: StateFlow<LegalPoliciesConfig?> = _config.asStateFlow()

	/**
	 * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped.
	 */
	private val _eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
	val eventFlow: SharedFlow<Unit> = _eventFlow.asSharedFlow()

	init {
		launch {
			val legalPoliciesConfig = getLegalPoliciesConfigInteractor.getLegalPoliciesConfig()
			_config.emit(legalPoliciesConfig)
		}
	}

	fun userClickedAcceptedCheckbox() {
		// update applies the toggle atomically, so repeated clicks flip the flag in turn.
		_accepted.update { !it }
	}

	fun userAcceptPolicies() {
		launch {
			// Reads config at click time. If it has not loaded yet, all three params are null.
			val updatedAt = config.value?.updatedAt
			val consentType = config.value?.consentType?.key
			val highlightUrl = config.value?.url

			analyticsTracker.trackEvent(
				event = "legal_popup__continue__click",
				params = mapOf(
					"updated_at" to updatedAt,
					"consent_type" to consentType,
					"highlight_url" to highlightUrl,
				),
			)

			// The acceptance date is stored before the close event is emitted, so the screen pops
			// only after that call returns.
			val now = LocalDateTime.now()
			setDateUserAcceptPoliciesInteractor.setDateUserAcceptPolicies(now)
			_eventFlow.emit(Unit)
		}
	}
}
