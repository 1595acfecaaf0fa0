/*
 * Builds the onboarding notification prompt screen and the suspending permission request behind
 * its buttons. NotificationPrompt gathers a coroutine scope, the analytics tracker and an optional
 * permission state, then wires two debounced NotificationAction callbacks into
 * NotificationPromptContent. A click may call requestNotificationPermission, which answers at once
 * from the current state or starts the system request and suspends until a result is published,
 * recording the answer in analytics.
 */
package app.keys

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.os.Build
import app.onboarding8.StartViewModel
import app.ui6.ContentPanel
import app.ui6.LocalAnalyticsTracker
import app.ui6.collectErrors
import app.ui6.rememberDebouncedAction
import compose.effects.observeLifecycleEvents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import permission.PermissionState
import permission.rememberNotificationPermission

@Composable
public fun NotificationPromptContent(enabled: Boolean, onGetStarted: () -> Unit, onLogin: () -> Unit, modifier: Modifier) {
	ContentPanel(
		modifier = modifier.background(MaterialTheme.colorScheme.background),
	) {
		item {
			NotificationPromptCore(enabled, onGetStarted, onLogin)
		}
	}
}

@Composable
public fun NotificationPrompt(viewModel: StartViewModel, enabled: Boolean, modifier: Modifier) {
	val context = LocalContext.current
	val scope = rememberCoroutineScope()
	val analyticsTracker = LocalAnalyticsTracker.current

	// The notification permission only exists from Android 13 on
	val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		rememberNotificationPermission()
	} else null

	// Collect errors from the view model
	viewModel.errorHandler.errors().collectErrors(context)

	observeLifecycleEvents(viewModel)

	// Kind 0 drives the get-started button and kind 1 the login button.
	NotificationPromptContent(
		enabled = enabled,
		onGetStarted = rememberDebouncedAction(
			action = NotificationAction(scope, permission, analyticsTracker, viewModel, 0)
		),
		onLogin = rememberDebouncedAction(
			action = NotificationAction(scope, permission, analyticsTracker, viewModel, 1)
		),
		modifier = modifier
	)
}

public suspend fun PermissionState.requestNotificationPermission(analyticsTracker: AnalyticsTracker): Boolean {
	val state = this

	val granted = state.isGranted.value
	val denied = state.shouldShowRationale.value

	// A granted permission returns true and a rationale state returns false, both without
	// prompting; for example, granted false and rationale true gives false.
	if(granted || denied) {
		return denied.not()
	} else {
		analyticsTracker.trackEvent(
			"notifications____load"
		)

		// Clearing the old result first makes the wait below suspend until this request publishes
		// a new answer, instead of returning a stale one.
		state.requestResult.value = null

		// With no launcher, the request is marked launched instead; it is made once the launcher is set.
		state.launcher?.launch(state.permission) ?: run {
			state.launched = true
		}

		// Suspends until the first non-null result, so the caller stays suspended if no result
		// ever arrives.
		val result = state.requestResult.filterNotNull().first()

		val notificationsParams = mapOf(
			"notifications_allowed" to result
		)

		analyticsTracker.analyticsManager.setUserProperties(notificationsParams)

		if (result) {
			analyticsTracker.trackEvent(
				"notifications__allow__click",
				notificationsParams,
			)
		} else {
			analyticsTracker.trackEvent(
				"notifications__deny__click",
				notificationsParams,
			)
		}

		return result
	}
}
