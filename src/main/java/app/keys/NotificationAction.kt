/*
 * Turns an onboarding click into a callable: each call launches a coroutine that may request the
 * notification permission, then passes a follow-up action to the view model.
 */
package app.keys

import analytics.AnalyticsTracker
import app.onboarding8.getStartedClick
import app.onboarding8.iHaveAnAccountClick
import app.onboarding8.StartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.PermissionState

public class NotificationAction(
	private val scope: CoroutineScope,
	private val token: PermissionState?,
	private val analyticsTracker: AnalyticsTracker,
	private val viewModel: StartViewModel,
	private val kind: Int,
): () -> Unit {

	override fun invoke() {
		// Kind 0 feeds the permission result, or true when no permission state exists, into
		// getting started; any other kind ignores the result.
		when (kind) {
			0 -> {
				scope.launch {
					val canContinue = if(token != null) {
						token.requestNotificationPermission(analyticsTracker)
					} else true
					viewModel.launch(showLoading = true, block = { getStartedClick(viewModel, canContinue) })
				}
			}

			else -> {
				scope.launch {
					if (token != null) {
						token.requestNotificationPermission(analyticsTracker)
					}

					viewModel.launch(block = { viewModel.iHaveAnAccountClick() })
				}
			}
		}
	}

}
