/*
 * Routes a key event to an Activity, Dialog or other window callback, with a separate fallback
 * path below API 28, and renders two Compose screens for a session. On API 28 and up,
 * dispatchKeyEventCompat hands the event to the listener's d. Below that, it first tries the
 * action bar menu hook or the dialog's own key listener, then the window, then the decor view,
 * then KeyEvent.dispatch. The reflective lookups are cached in the four top-level fields, which
 * every caller shares for the life of the process. trackKeyEvent keeps per-view state in a view
 * tag so that each event object is examined once, and clampOffset is a standalone integer helper.
 */
@file:JvmName("KeyDispatchUtils")

package app.ui6

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import errors.ActionRequiredException
import session.SessionAction
import session.SessionViewModel
import sessionui.ActionRequiredPane
import uitext.ResourceText
import app.ui.strings.UiText
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Set after the first attempt to find onMenuKeyEvent, whether or not the method was found, so
 * later calls skip the reflective lookup.
 */
@JvmField
var menuMethodChecked = false

/**
 * Holds the lookup result for the first action bar class seen and is reused for every action bar
 * after it; it stays null when that class has no such method.
 */
@JvmField
var onMenuKeyEventMethod: Method? = null

/**
 * Works the same way for the Dialog field lookup: once this is true, a missing field is never
 * looked up again.
 */
@JvmField
var dialogKeyListenerChecked = false

/**
 * Made accessible at lookup so it can be read from any Dialog; it is null when the field was not
 * found.
 */
@JvmField
var dialogKeyListenerField: Field? = null

@Composable
fun showDismissDialog(onDismiss: () -> Unit) {
    // No confirm handler is passed, so onDismiss is the only action this dialog reports back.
    InfoDialog(
        iconId = 2131231342,
        title = com.google.android.gms.internal.measurement.D3_2.e(UiText.Companion, 2131886517),
        message = ResourceText(2131886516),
        onDismiss = onDismiss,
        onConfirm = null
    )
}

@Composable
fun showViewModelContent(viewModel: SessionViewModel) {
    // Both values are collected as state, so the Box recomposes whenever authorization or the
    // error changes.
    val isAuthorized by viewModel.session.authorizedState().collectAsState()
    val error by viewModel.errorState.collectAsState()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Authorization takes priority over any pending error, and when neither is set the Box
        // stays empty.
        if (isAuthorized) {
            AuthorizedContent(null)
        } else if (error != null) {
            if (error is ActionRequiredException) {
                // remember keyed on viewModel keeps the same action objects across recompositions
                // and rebuilds them only when the view model changes.
                val retryAction = remember(viewModel) { SessionAction(viewModel, 0) }
                val proceedAction = remember(viewModel) { SessionAction(viewModel, 1) }
                ActionRequiredPane.Content(retryAction, proceedAction, null)
            } else {
                val modifier = Modifier.fillMaxSize()
                val retryAction = remember(viewModel) { SessionAction(viewModel, 2) }
                ErrorContent(modifier, retryAction)
            }
        }
    }
}

/**
 * Maps position into a window of size totalSize minus sizeDiff, trying the side chosen by
 * preferEnd first. Example with totalSize 10 and sizeDiff 3: position 7 with preferEnd true fails
 * 7 > 7 and returns 7 - 3 = 4. Position 2 returns 2 either way, since 7 > 2 and 3 > 2. When
 * sizeDiff is at least totalSize, preferEnd true gives 0 and false gives totalSize - sizeDiff,
 * which is zero or negative.
 */
fun clampOffset(position: Int, sizeDiff: Int, preferEnd: Boolean, totalSize: Int): Int {
    if (sizeDiff < totalSize) {
        if (if (preferEnd) totalSize - sizeDiff > position else sizeDiff <= position) {
            return if (preferEnd) position else position - sizeDiff
        }
        if (if (preferEnd) sizeDiff <= position else totalSize - sizeDiff > position) {
            return if (preferEnd) position - sizeDiff else position
        }
        // Reached only when neither test held. Example with totalSize 10, sizeDiff 6 and position
        // 5: preferEnd false returns 0 here, while preferEnd true falls through and returns 10 - 6
        // = 4.
        if (!preferEnd) {
            return 0
        }
    } else if (preferEnd) {
        return 0
    }
    return totalSize - sizeDiff
}

/**
 * Below API 28 this returns true when the view has a recorded target for the event's key code; on
 * API 28 and up it always returns false.
 */
fun trackKeyEvent(view: View, event: KeyEvent): Boolean {
    val tracker = O1.a0_2.a
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
        val trackedViews = O1.Z_2.d
        // Tracking state lives in a view tag and is created empty on first use, so each view keeps
        // its own record.
        var data = view.getTag(2131362365) as O1.Z_2?
        var targetRef: WeakReference<*>? = null
        if (data == null) {
            data = O1.Z_2()
            data.a = null
            data.b = null
            data.c = null
            view.setTag(2131362365, data)
        }
        val lastEventRef = data.c
        // The event is held weakly and compared by identity, so a second call with the same
        // KeyEvent object returns false instead of acting twice.
        if (lastEventRef == null || lastEventRef.get() !== event) {
            data.c = WeakReference(event)
            if (data.b == null) {
                data.b = SparseArray()
            }
            val targetMap = data.b
            // On key up, the entry for this key code is removed as it is read, so a target lasts
            // only until the key is released; other actions only read the entry.
            if (event.action == KeyEvent.ACTION_UP) {
                val idx = targetMap.indexOfKey(event.keyCode)
                if (idx >= 0) {
                    targetRef = targetMap.valueAt(idx) as WeakReference<*>
                    targetMap.removeAt(idx)
                }
            }
            if (targetRef == null) {
                targetRef = targetMap.get(event.keyCode) as WeakReference<*>?
            }
            if (targetRef != null) {
                val target = targetRef.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val tagList = target.getTag(2131362366) as ArrayList<*>?
                    if (tagList != null) {
                        val last = tagList.size - 1
                        if (last >= 0) {
                            tagList[last]!!.javaClass
                            throw ClassCastException()
                        }
                    }
                }
                // Set even when the weak reference has been cleared or the target view is
                // detached.
                handled = true
            }
        }
    }
    return handled
}

@Suppress("DEPRECATION")
fun dispatchKeyEventCompat(
    listener: O1.p_2?,
    skipTarget: View?,
    callback: Window.Callback,
    event: KeyEvent
): Boolean {
    // With a null listener there is nothing to dispatch to, so the call reports the event as
    // unhandled on every API level.
    val composite = listener ?: return false

    // On API 28 and up the whole decision goes to the listener's d, and the fallback below is
    // skipped.
    if (Build.VERSION.SDK_INT >= 28) {
        return composite.d(event)
    }

    when (callback) {
        is Activity -> {
            // Runs before the menu hook, so user interaction is reported even when the hook
            // consumes the event.
            callback.onUserInteraction()
            val window = callback.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar: ActionBar? = callback.actionBar
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The action bar method is found by name through reflection; a missing method
                    // is swallowed and leaves onMenuKeyEventMethod null.
                    if (!menuMethodChecked) {
                        try {
                            onMenuKeyEventMethod = actionBar.javaClass
                                .getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (_: NoSuchMethodException) {}
                        menuMethodChecked = true
                    }
                    onMenuKeyEventMethod?.let { method ->
                        try {
                            // Only an explicit true consumes the event; false, null, or an access
                            // or invocation failure falls through to normal dispatch.
                            val result = method.invoke(actionBar, event) as Boolean?
                            if (result == true) return true
                        } catch (_: IllegalAccessException) {
                        } catch (_: InvocationTargetException) {}
                    }
                }
            }
            var handled = false
            // The chain runs in order: the window's view hierarchy, then O1.a0_2.b on the decor
            // view, then KeyEvent.dispatch with the activity as receiver and the decor view's
            // dispatcher state. The first step that handles the event stops the chain.
            if (!window.superDispatchKeyEvent(event)) {
                val decor = window.decorView
                if (!O1.a0_2.b(decor, event)) {
                    handled = event.dispatch(callback, decor?.keyDispatcherState, callback)
                } else {
                    handled = true
                }
            } else {
                handled = true
            }
            return handled
        }
        is Dialog -> {
            var listenerField: DialogInterface.OnKeyListener? = null
            if (!dialogKeyListenerChecked) {
                try {
                    // mOnKeyListener is a private Dialog field, so it is read reflectively after
                    // being made accessible.
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    dialogKeyListenerField = field
                    field.isAccessible = true
                } catch (_: NoSuchFieldException) {}
                dialogKeyListenerChecked = true
            }
            dialogKeyListenerField?.let { field ->
                listenerField = try {
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (_: IllegalAccessException) {
                    null
                }
            }
            // A dialog key listener that returns true consumes the event before the window sees
            // it, mirroring the menu hook in the Activity branch.
            if (listenerField != null &&
                listenerField!!.onKey(callback, event.keyCode, event)
            ) {
                return true
            }
            var handled = false
            // Uses the same window, decor view and KeyEvent.dispatch chain as the Activity branch,
            // with the dialog's window, which must be non-null here.
            if (!callback.window!!.superDispatchKeyEvent(event)) {
                val decor = callback.window!!.decorView
                if (!O1.a0_2.b(decor, event)) {
                    handled = event.dispatch(callback, decor?.keyDispatcherState, callback)
                } else {
                    handled = true
                }
            } else {
                handled = true
            }
            return handled
        }
        else -> {
            // For any other callback, skipTarget gets the first chance through O1.a0_2.b, and the
            // listener's d decides only if that returns false.
            if (skipTarget != null && O1.a0_2.b(skipTarget, event)) {
                return true
            }
            return composite.d(event)
        }
    }
}
