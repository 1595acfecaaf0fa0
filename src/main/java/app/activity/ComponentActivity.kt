package app.activity

import androidx.core.view.KeyEventDispatcher
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

/**
 * Base activity that owns a lifecycle registry and routes key events
 * through the key event dispatcher.
 */
open class ComponentActivity() : Activity(), LifecycleOwner, KeyEventDispatcher.Component {

    init {
        androidx.collection.SimpleArrayMap<Any, Any>()
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Direct access to the activity's own dispatchKeyEvent.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        // A true result from dispatchBeforeHierarchy ends dispatch. Otherwise dispatchKeyEvent
        // receives this activity both as the window callback and as the Component.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            true
        } else {
            KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event)
        }
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        // Shortcut events that dispatchBeforeHierarchy does not consume fall back to Activity's
        // handling, not to dispatchKeyEvent.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            true
        } else {
            super.dispatchKeyShortcutEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Runs before super.onSaveInstanceState, so the registry is updated before state is saved.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
