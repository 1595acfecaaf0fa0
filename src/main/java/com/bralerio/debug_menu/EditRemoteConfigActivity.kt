/*
 * Shows the remote-config tree from RemoteConfigViewModel and saves it when the user asks. The two
 * lateinit dependencies are filled by injection when the context becomes available, which is
 * before the lazily created view model first reads them in Content. The component manager and the
 * saved-state holder follow the same lazy, locked pattern as AuthActivity.
 */
package com.bralerio.debug_menu

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.debugmenu.BaseDebugActivity
import app.prefs5.DebugSettings
import app.splash.ActivityInjector
import app.ui.navigation.ThemedContent
import app.ui8.RemoteConfigViewModel
import app.ui8.TreeRoot
import app.ui8.collectSuccessSnackbar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import datasource.RemoteConfigEditor
import kotlinx.coroutines.launch

// Debug-menu editor of the remote config kept in the debug prefs; ActivityInjector kind 3 injects it.
class EditRemoteConfigActivity : BaseDebugActivity(), GeneratedComponentManager<Any> {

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

    lateinit var prefsManager: DebugSettings

    lateinit var remoteConfigSource: RemoteConfigEditor

    /**
     * The factory runs only when no view model is stored yet. The instance, with the prefs and
     * editor it received then, outlives configuration changes.
     */
    private val viewModel: RemoteConfigViewModel by viewModels {
        viewModelFactory { initializer { RemoteConfigViewModel(prefsManager, remoteConfigSource) } }
    }

    init {
        // Fires inside super.onCreate, so prefsManager and remoteConfigSource are set before
        // Content first touches viewModel.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    @Composable
    override fun Content() {
        ThemedContent {
            // Saves launched in this scope are cancelled if Content leaves composition.
            val scope = rememberCoroutineScope()
            // Each save shows the success snackbar.
            LaunchedEffect(Unit) { collectSuccessSnackbar(viewModel.event, false, this@EditRemoteConfigActivity) }
            val root = viewModel.state.collectAsState().value
            // The state is null until the config tree is loaded, and until then only the theme is
            // drawn.
            if (root != null) {
                TreeRoot(root, { scope.launch { viewModel.saveConfig() } })
            }
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        // Double-checked, so only one manager is made even if two threads race past the fast path.
        synchronized(componentLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // A fresh holder gets the activity's default creation extras so that graph-built view
            // models can get a SavedStateHandle.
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
}
