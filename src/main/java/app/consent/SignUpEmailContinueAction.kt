/*
 * Provides two click handlers written as function objects. SignUpEmailContinueAction logs a
 * continue event and navigates to SetEmailScreen, forwarding canClose as "arg_can_close" and
 * applying the environment. EmailContinueClick checks the typed e-mail before handing it on.
 */
package app.consent

import analytics.AnalyticsManager
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.environment.AppEnvironment
import app.util2.isValidEmail

class SignUpEmailContinueAction(
  private val analyticsManager: AnalyticsManager,
  private val navController: NavController,
  private val canClose: Boolean,
  private val environment: AppEnvironment,
) : () -> Unit {

  override fun invoke() {
    analyticsManager.trackEvent("ob_sign_up_email__continue__click")
    SetEmailScreen.navigate(navController, "arg_can_close" to canClose) { withEnvironment(environment) }
  }
}

class EmailContinueClick(
  private val shouldValidate: Boolean,
  private val onContinueClick: (String) -> Unit,
  private val email: MutableState<String>,
  private val isValidEmail: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    // The e-mail blocks only when shouldValidate is true. For example, with shouldValidate false,
    // "abc" still reaches onContinueClick. Only the failing case writes isValidEmail; it is never
    // set back to true here.
    if (!email.value.isValidEmail() && shouldValidate) {
      isValidEmail.value = false
    } else {
      onContinueClick(email.value)
    }
  }
}
