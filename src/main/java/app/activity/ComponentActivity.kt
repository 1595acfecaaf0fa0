package app.activity

import O1.p_2
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.b0_2

/**
 * Base activity that owns a lifecycle registry and routes key events
 * through the key event dispatcher.
 */
open class ComponentActivity() : Activity(), LifecycleOwner, p_2 {

    init {
        w.b0_2<Any, Any>()
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Direct access to the activity's own dispatchKeyEvent.
     */
    final override fun d(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        // A true result from r_2.d ends dispatch. Otherwise r_2.e receives this activity both as
        // the activity and as p_2.
        return if (i6.r_2.d(decor, event)) {
            true
        } else {
            i6.r_2.e(this, decor, this, event)
        }
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        // Shortcut events that r_2.d does not consume fall back to Activity's handling, not to
        // r_2.e.
        return if (i6.r_2.d(decor, event)) {
            true
        } else {
            super.dispatchKeyShortcutEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b0_2.a_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Runs before super.onSaveInstanceState, so the registry is updated before state is saved.
        lifecycleRegistry.h(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
