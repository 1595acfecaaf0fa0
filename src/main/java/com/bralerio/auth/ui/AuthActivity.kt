/*
 * Hosts the sign-in flow in Compose: a navigation graph that starts at the login screen and has
 * the one-time-password screen as a second destination, inside a loading indicator and a snackbar
 * host. Injection is wired by hand. A listener added at construction injects the activity, the
 * component manager is made lazily under a lock, and onCreate links the saved-state holder that
 * onDestroy releases.
 */
package com.bralerio.auth.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.countdown.OtpScreenDestination
import app.debugmenu.BaseDebugActivity
import app.dialog.LoadingIndicator
import app.login.LoginScreen
import app.navigation.compose.LocalNavController
import app.splash.ActivityInjector
import app.ui.snackbar.SnackbarHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

// Sign-in screen for existing users (started from the start screen); ActivityInjector kind 5 injects it.
class AuthActivity : BaseDebugActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked read in getComponentManager sees a manager that another thread has
     * finished creating.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Runs once the activity has its context, inside super.onCreate, so injection is done
        // before onCreate's own body and before Content draws.
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    @Composable
    override fun Content() {
        // The app theme (extended colours, paddings) and the snackbar host the sign-in screens read.
        LoadingIndicator {
            SnackbarHost {
                val navController = rememberNavController()
                // Screens below this reach the controller through LocalNavController instead of
                // through a parameter.
                CompositionLocalProvider(LocalNavController provides navController) {
                    NavHost(navController, startDestination = LOGIN_ROUTE) {
                        composable(LOGIN_ROUTE) { LoginScreen() }
                        // Where LoginSentScreen goes once the temporary password is mailed.
                        val otp = OtpScreenDestination.DEFAULT
                        // Content is declared inside the destination, so with(otp) is needed to
                        // call it on the back-stack entry.
                        composable(otp.route(), otp.arguments) { entry -> with(otp) { entry.Content() } }
                    }
                }
            }
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        // Double-checked, so only one manager is made even if two threads miss the fast path at
        // once.
        synchronized(componentLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Hilt's activity factory builds the view models the graph knows and hands any others to the
     * default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder has no extras yet. It gets this activity's default creation extras
            // so that view models backed by SavedStateHandle can be built.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate skipped the holder because the application is not a component
        // manager.
        savedStateHandleHolder?.clear()
    }

    companion object {
        private const val LOGIN_ROUTE = "login"
    }
}
