/*
 * Main screen activity that hosts the main Compose content, passes flow results on to
 * StartActivity and runs the notification permission prompt. Intent extras act as shared state.
 * handleIncomingIntent consumes the flow extra and removes it, and onSaveInstanceState stores
 * whatever extras remain. onCreate and onRestoreInstanceState then put those extras back, so a
 * recreated activity does not replay an extra it has already consumed.
 */
package com.bralerio.ui.main.main

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import analytics.AnalyticsManager
import app.main.nav.AppUpdateHelper
import app.main.nav.MainScreenContent
import app.deeplink2.LaunchSource
import app.dialog.LoadingIndicator
import app.onboarding8.InjectableActivity
import app.ui6.checkNotificationSetup
import androidx.compose.runtime.Composable
import com.bralerio.onboarding.ui.activity.start.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import onboarding4.FlowResult
import onboarding5.StartupFlow
import permission.PermissionState

@AndroidEntryPoint
class MainActivity : InjectableActivity(1) {

    @Inject
    internal lateinit var onBoardingModuleInterface: StartupFlow
    @Inject
    internal lateinit var mainFlowInterface: AppUpdateHelper
    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Composable
    override fun Content() {
        // tutorial: the screens that send events from their UI (the first-practice tutorial's sheet) read the
        // injected tracker, as StartActivity provides it.
        androidx.compose.runtime.CompositionLocalProvider(app.ui6.LocalAnalyticsTracker provides screenCaptureTrackerFactory.tracker) {
        LoadingIndicator {
            MainScreenContent(
                activity = this,
            )
        }
        }

    }

    /**
     * Decodes the flow extra as a FlowResult and removes it so later saved state cannot repeat it.
     * It then opens StartActivity with that result, using a custom transition animation.
     */
    override fun handleIncomingIntent(intent: Intent) {
        super.handleIncomingIntent(intent = intent)
        if (intent.hasExtra("arg_internal_flow")) {
            val result = Json.decodeFromString<FlowResult>(
                intent.getStringExtra("arg_internal_flow")!!,
            )
            intent.removeExtra("arg_internal_flow")
            startActivity(
                StartActivity.createIntent(this, result),
                ActivityOptions.makeCustomAnimation(this, 2130772017, 2130771996).toBundle(),
            )
        }
    }

    /**
     * The saved extras go back into the intent before super.onCreate, so the intent already holds
     * them when the base class starts. On Android 13 and above, the result of
     * checkNotificationSetup is recorded as the notifications_allowed user property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            intent.replaceExtras(savedInstanceState.getBundle("intent_extras"))
        }
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            analyticsManager.setUserProperties(
                "notifications_allowed" to checkNotificationSetup(this),
            )
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            intent.replaceExtras(savedInstanceState.getBundle("intent_extras"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("intent_extras", intent.extras)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns whether notifications are allowed, and prompts only when needed. If the permission
     * is granted or a rationale is showing, no prompt is made and the result is the negation of
     * the rationale flag: granted with no rationale gives true, while a visible rationale gives
     * false. Otherwise it logs the load event, starts the request and suspends until an answer
     * arrives.
     */
    suspend fun syncNotificationState(
        permissionState: PermissionState,
    ): Boolean {
        val isPermissionGranted = permissionState.isGranted.value
        val isRationaleVisible = permissionState.shouldShowRationale.value
        return if (isPermissionGranted || isRationaleVisible) !isRationaleVisible else {
            analyticsManager.sendEvent("notifications____load")

            // Launch the permission request (or mark it pending) and wait for the first answer
            val requestResult = permissionState.requestResult
            // Clears any earlier answer so that first() below waits for this request instead of
            // returning a stale value.
            requestResult.value = null
            val launcher = permissionState.launcher
            if (launcher != null) {
                launcher.launch(permissionState.permission)
            } else {
                // With no launcher available, the request is only marked as launched rather than
                // started here.
                permissionState.launched = true
            }
            val isGranted = requestResult.filterNotNull().first()

            // The same map is stored as a user property and also sent with the allow or deny
            // event.
            val eventProperties = mapOf("notifications_allowed" to isGranted)

            analyticsManager.setUserProperties(eventProperties)

            if (isGranted) {
                analyticsManager.sendEvent(
                    event = "notifications__allow__click",
                    params = eventProperties,
                )
            } else {
                analyticsManager.sendEvent(
                    event = "notifications__deny__click",
                    params = eventProperties,
                )
            }

            isGranted
        }
    }

    companion object {

        /**
         * Carries the launch source as JSON under arg_launch_source. NEW_TASK with CLEAR_TASK
         * clears the existing task, so MainActivity becomes its root.
         */
        fun createIntent(context: Context, source: LaunchSource): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("arg_launch_source", Json.encodeToString(source))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            return intent
        }
    }
}
