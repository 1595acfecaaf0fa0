/*
 * Launch activity that shows the splash screen and routes the app to its first destination.
 * handleIncomingIntent picks the route from the intent and asks SplashViewModel to open it.
 * onCreate collects the view model's events flow and hands each event to a SplashNavigator that
 * acts on this activity.
 */
package com.bralerio.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.diagnostics.Breadcrumbs
import app.dialog.LoadingIndicator
import app.loader.PushNotificationData
import app.notifications.NotificationInitializer
import app.notifications.NotificationsModuleInterface
import app.splash.InjectableActivity
import app.splash.SplashNavigator
import com.bralerio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import onboarding5.StartupFlow

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : InjectableActivity() {

    @Inject
    internal lateinit var onBoardingModuleInterface: StartupFlow
    @Inject
    internal lateinit var notificationsInterface: NotificationsModuleInterface

    internal val viewModel by viewModels<SplashViewModel>()

    @Composable
    override fun Content() {
        LoadingIndicator(darkTheme = true, content = {
                SplashScreenContent()
        })
    }


    /**
     * Removes each notification extra after reading it, so the same intent is not handled twice. A
     * push message id only logs the any_push__open event. After that exactly one route starts:
     * decoded notification data comes first, then a deep link whose host is deeplink.example, and
     * otherwise the default route.
     */
    override fun handleIncomingIntent(intent: Intent) {
        val analyticsManager = (notificationsInterface as NotificationInitializer).analyticsManager
        if (intent.hasExtra("google.message_id")) {
            analyticsManager.sendEventWithPairs(
                "any_push__open",
                "feature" to "remote",
                "function" to "general",
            )
            intent.removeExtra("google.message_id")
        }
        val notificationData =
            if (intent.hasExtra("arg_notification_data")) {
                Json.decodeFromString<PushNotificationData>(
                    intent.getStringExtra("arg_notification_data")!!,
                ).also {
                    intent.removeExtra("arg_notification_data")
                }
            } else {
                null
            }

        if (notificationData != null) {
            viewModel.launch { viewModel.openNotification(notificationData) }
        } else {
            if (intent.data?.host == "deeplink.example") {
                viewModel.launch { viewModel.openDeepLink() }
            } else {
                viewModel.launch { viewModel.openDefault() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Breadcrumbs.log("SplashActivity.onCreate")

        // On Android 12 and above, the splash screen is installed before super.onCreate, as the
        // androidx splash library requires. Older versions get the app theme set before
        // super.onCreate instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
            super.onCreate(savedInstanceState)
        } else {
            setTheme(R.style.Theme_AppTheme)
            super.onCreate(savedInstanceState)
        }

        // Events are collected only while the activity is at least STARTED. Collection stops below
        // that state and restarts when the activity returns to it.
        val events = viewModel
            .events
            .flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
        lifecycleScope.launch(EmptyCoroutineContext) {
            events.collect(SplashNavigator(activity = this@SplashActivity))
        }
    }

    companion object

}
