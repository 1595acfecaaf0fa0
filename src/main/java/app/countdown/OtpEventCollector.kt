/*
 * Turns each OtpEffect into one UI side effect. It can open MainActivity for sign-in and close the
 * current task, clear keyboard focus, show a success or error snackbar, or hand the nav controller
 * to a destination. OpenMainActivity casts the tracker to OnboardingStatusProvider and the context
 * to Activity, so it needs an Activity context.
 */
package app.countdown

import android.app.Activity
import android.content.Context
import app.deeplink2.SignIn
import androidx.compose.ui.focus.FocusManager
import app.function.OnboardingStatusProvider
import app.ui.snackbar.SnackbarController
import app.ui.strings.ResourceString
import com.bralerio.ui.main.main.MainActivity
import navigation.NavController2
import analytics.AnalyticsTracker
import otp.ClearFocus
import otp.OpenMainActivity
import otp.OtpEffect
import otp.ShowSuccessResendToast

class OtpEventCollector(
    private val tracker: AnalyticsTracker,
    private val context: Context,
    private val navigator: FocusManager,
    private val uiEffects: SnackbarController,
    private val navArgs: NavController2
) {
    fun onEffect(event: OtpEffect) {
        when (event) {
            OpenMainActivity -> {
                (tracker as OnboardingStatusProvider).let {
                    // The new activity is started before finishAffinity, so the app has something
                    // on screen once this task's stack is closed.
                    context.startActivity(
                        MainActivity.createIntent(
                            context,
                            SignIn
                        )
                    )
                }
                (context as Activity).finishAffinity()
            }

            ClearFocus -> {
                navigator.clearFocus()
            }

            ShowSuccessResendToast -> {
                uiEffects.showSuccess(ResourceString(2131887294))
            }

            is OtpEffect.ShowErrorToast -> {
                // The error text comes from the string resource id carried by the effect.
                uiEffects.showError(ResourceString(event.errorMessageResId))
            }

            is OtpEffect.NavigateTo -> {
                // The destination does its own navigation with the controller passed in.
                event.destination.navigate(navArgs)
            }
        }
    }
}
