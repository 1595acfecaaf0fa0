/*
 * Handles the temporary-password login: it sends OTP events through a single handleEvent, keeps
 * OtpState up to date and sends one-off OtpEffects to the screen. Creating it starts a resend
 * countdown, and each successful resend restarts that countdown. Each countdown runs in the job
 * held in sendCodeJob, which is cancelled first whenever a new one starts or the code expires.
 * Failures from the resend or sign-in calls come back through onError, which picks an error
 * message from the HTTP status and the event that failed.
 */
package app.countdown

import analytics.AnalyticsTracker
import app.R.string as S
import app.error.ErrorState
import app.events.EventHandler
import app.mvi.Event
import app.mvi.StateViewModel
import app.network.httpCode
import app.user.usecase.SignInAnalyticsUseCase
import app.user.usecase.UserDeleteUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import otp.ClearFocus
import otp.CodeExpired
import otp.OnContinueClick
import otp.OnInit
import otp.OnResendClick
import otp.OnScreenLoad
import otp.OpenMainActivity
import otp.OtpEffect
import otp.OtpEvent
import otp.OtpEvent.OnOtpChange
import otp.OtpState
import otp.ResendAvailable
import otp.ShowSuccessResendToast
import otp.TimerRunning

class TempPassLoginViewModel @AssistedInject constructor(
    @Assisted private val email: String,
    private val sendEmailInteractor: UserDeleteUseCase,
    private val otpSignInInteractor: SignInAnalyticsUseCase,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<OtpState, OtpEvent, OtpEffect>(OtpState.empty, dispatcher = dispatcher), EventHandler {

    /**
     * Holds the running countdown so it can be stopped before another starts or when the code
     * expires; without this, two timers would overwrite resendTime with each other's values.
     */
    private var sendCodeJob: Job? = null

    @AssistedFactory
    interface Factory {
        fun create(email: String): TempPassLoginViewModel
    }

    /** The screen's events go to [handleEvent]. */
    override fun sendEvent(event: Event) = handleEvent(event as OtpEvent)

    init {
        // Runs at construction, so the countdown is already running before the screen sends
        // OnScreenLoad.
        handleEvent(OnInit)
    }

    /**
     * The event field is the event whose work failed, which selects the message set used for the
     * HTTP status of the failure cause.
     */
    override fun Transaction.onError(appError: ErrorState) {
        when (event) {
            is OnResendClick -> {
                sendEffect(
                    OtpEffect.ShowErrorToast(
                        when (appError.cause.httpCode()) {
                            HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_BAD_REQUEST -> S.error_login_wrong_otp
                            else -> S.global_error_toast_message
                        }
                    )
                )
            }
            is OnContinueClick -> {
                sendEffect(
                    OtpEffect.ShowErrorToast(
                        when (appError.cause.httpCode()) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                // The code has expired: stop the timer and offer a resend.
                                sendCodeJob?.cancel()
                                // Setting CodeExpired disables the code field, hides the continue
                                // button and shows the expired message on the screen.
                                modify { it.copy(resendState = CodeExpired) }
                                S.error_session_expired_with_resend
                            }
                            HttpURLConnection.HTTP_UNAUTHORIZED -> S.error_login_try_later
                            else -> S.global_error_toast_message
                        }
                    )
                )
            }
            else -> {
                // OnOtpChange, OnInit and OnScreenLoad fall here, and they only get the generic
                // message.
                sendEffect(OtpEffect.ShowErrorToast(S.global_error_toast_message))
            }
        }
    }

    override fun Transaction.onLoading(isLoading: Boolean) =
        modify {
            it.copy(isLoading = isLoading)
        }

    override fun Transaction.handleEvent() {
        when (val event = this.event) {
            is OnOtpChange -> {
                // A full four-character code removes focus from the field, which can hide the
                // keyboard and reveal the continue button; shorter input only updates the state.
                if (event.otp.length == 4) {
                    sendEffect(ClearFocus)
                }
                modify { it.copy(otp = event.otp) }
            }
            OnInit -> {
                sendCodeJob?.cancel()
                sendCodeJob =
                    launchInTransaction {
                        resetTimer()
                    }
            }
            OnResendClick -> {
                analyticsTracker.trackEventWithPairs(
                    event = "ob_temp_pass_login__action__click",
                    params = *arrayOf(
                        "action" to "resend_code"
                    )
                )
                // If sending the email fails, the lines after it do not run, so the old timer
                // keeps going and onError shows the toast instead of the success message.
                launchInTransaction(showLoading = true) {
                    sendEmailInteractor(email)
                    sendCodeJob?.cancel()
                    sendCodeJob =
                        launchInTransaction {
                            resetTimer()
                        }
                    sendEffect(ShowSuccessResendToast)
                }
            }
            OnContinueClick -> {
                analyticsTracker.trackEvent("ob_temp_pass_login__continue__click")
                launchInTransaction(showLoading = true) {
                    // The code is read from the current state when the call runs, not when the
                    // click happened.
                    otpSignInInteractor(
                        email,
                        currentState().otp,
                    )
                    // OpenMainActivity is sent only after sign-in returns without an error.
                    sendEffect(OpenMainActivity)
                }
            }
            OnScreenLoad ->
                analyticsTracker.trackEvent("ob_temp_pass_login__screen__load")
        }
    }

    /**
     * The resend countdown: [RESEND_SECONDS] with the cursor shown, one tick a second, then a
     * resend is offered.
     */
    private suspend fun Transaction.resetTimer() {
        // With RESEND_SECONDS at 60, the loop makes 60 one-second ticks from 59 down to 0, then
        // clears resendTime and offers a resend; cancelling the job stops it at the current tick.
        var secondsLeft = RESEND_SECONDS
        modify { it.copy(resendTime = secondsLeft, resendState = TimerRunning, isCursorVisible = true) }
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
            modify { it.copy(resendTime = secondsLeft) }
        }
        modify { it.copy(resendTime = null, resendState = ResendAvailable) }
    }

    companion object {
        const val STATE_VERSION = 0

        /** Seconds before a new code can be asked for. */
        const val RESEND_SECONDS = 60
    }
}
