/*
 * Hosts a Compose screen that shows whatever backCallback's loader yields, and wires itself into
 * Hilt by hand. An injector is registered when a context becomes available, the component manager
 * is built lazily under componentLock, and onCreate takes its saved-state holder, which onDestroy
 * clears.
 */
package com.bralerio.onboarding.ui.debug

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.lifecycle.ViewModelProvider
import app.device.OnboardingLoader
import app.deleteaccount.ContentLambda
import app.splash.ActivityInjector
import app.ui.connectivity.SettingsPage
import app.ui.navigation.ThemedContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class DebugTempUserActivity : SettingsPage(), GeneratedComponentManager<Any> {

    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    internal var backCallback: OnboardingLoader? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Added in init so the listener is in place before the first context arrives.
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    @Composable
    override fun Content() {
        // Starts as null, so the first composition has no value; with no backCallback it stays
        // null.
        val state = produceState<Any?>(initialValue = null) {
            value = backCallback?.load()
        }
        ThemedContent(ContentLambda(state, 14))
    }

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        val localView = componentManager
        if (localView == null) {
            synchronized(componentLock) {
                // Re-read under the lock so that threads which both saw null create only one
                // manager.
                var lazy2 = componentManager
                if (lazy2 == null) {
                    lazy2 = ActivityComponentManager(this)
                    componentManager = lazy2
                }
                return lazy2
            }
        } else {
            return localView
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Hilt view models come from the activity component, with the inherited factory as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped unless the application is a generated component manager; savedStateHandleHolder
        // then stays null and onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
