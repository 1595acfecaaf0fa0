/*
 * Dispatches one single-argument callback to one of 29 numbered behaviours, or to a fallback,
 * chosen by an integer kind fixed at construction. The two captured values are cast to whatever
 * that branch expects. Several branches set up disposable effects: they register an observer or
 * listener and return a disposable object. Others run on completion and receive a nullable
 * Throwable to tear down sessions, frame callbacks or futures. The rest are key handlers that
 * return whether the event was consumed, paging-request bookkeeping, and builders that attach
 * semantics or context-menu actions to a scope. The pairing of kind and argument types is an
 * unchecked contract with callers, and a mismatch shows up only as a ClassCastException at invoke
 * time.
 */
package app.dispatch

import android.content.Context
import android.os.CancellationSignal
import androidx.compose.material.d_2
import androidx.compose.material.h_2
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import animation.AnimateToScope
import util.functions.ChannelScope
import focus.FocusDirections
import futures.FutureCompleter
import gestures.GestureMode
import input.InputRequest
import paging.Disposer
import paging.Receiver
import paging.Token
import app.keyevent.ComposeHelpers
import keyinput.KeyEventKind
import app.keyevent.KeyEventWrapper
import lifecycleeffects.LifecycleDisposable
import menu.ContextMenuScope
import app.ui.compose.ContextMenuState
import navhost.EntryTracker
import navhost.NoOpDisposable
import navhost.StateEntryDisposable
import navigation.StateSpec
import app.ui.interaction.FloatHolder
import app.onboarding.LoadStateTracker
import app.onboarding.LoadStateTracker.LoadRequest
import app.onboarding.LoadStateTracker.LoadState
import app.onboarding.LoadType
import app.onboarding.PageDispatcher
import app.onboarding.PagingState
import permission.PermissionDisposable
import permission.PermissionState
import app.slider.WheelPickerState
import platform.AndroidClipboardAccess
import platform.AwaitFrameCallback
import platform.ChoreographerClock
import platform.ComposeHostView
import platform.ConfigurationCallbacks
import platform.ConfigurationCallbacksDisposable
import platform.FrameDispatcher
import platform.KeyboardHandleImpl
import platform.TextInputSession
import platform.TrimMemoryCallbacks
import platform.TrimMemoryCallbacksDisposable
import pointer.PointerChange
import results.RememberedLauncher
import runtime.DisposableEffectScope
import runtime.SnapshotMutableState
import runtime.State
import saveable.KeyedStateDisposable
import saveable.KeyedStateHolder
import screeneffects.ScreenChannelDisposable
import app.tutorial.Screen
import selection.CopyAction
import selection.CutAction
import selection.PasteAction
import selection.SelectAllAction
import selection.SelectionGestureHandler
import selection.SelectionManager
import semantics.SemanticsAction
import semantics.SemanticsActions
import semantics.SemanticsHelper
import semantics.SemanticsScope
import sheet.ClickAction
import app.ui4.MapDraggableAnchors
import sheet.ScaffoldSheetAction
import sheet.ScaffoldSheetValue
import sheet.SheetAction
import app.ui4.SheetValue
import tasks.AsyncResult
import app.reminder.concurrency.CoroutineScope
import app.reminder.concurrency.Deferred
import textfield.HandleState
import textfield.InteractionDisposable
import textfield.KeyMapping
import textfield.MenuItem
import textfield.MenuItemKind
import textfield.TextFieldState
import textinput.ConnectionHolder
import textinput.EditorValue
import textinput.MaskedTransformation
import textlayout.TextLayoutResult
import textlayout.TextRanges
import app.ui6.ToastUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback shared by many call sites; [kind] selects the behaviour
 * and [firstArg] / [secondArg] carry the values it captured.
 */
class SeventhScreen(
    @JvmField val firstArg: Any?,
    @JvmField val kind: Int,
    @JvmField val secondArg: Any?
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor for kind 23. It swaps the argument order so the receiver lands in
     * firstArg and the state in secondArg, matching the casts in that branch.
     */
    constructor(state: SnapshotMutableState, receiver: Receiver) : this(receiver, 23, state)

    /**
     * The kind is widened to Long before matching. Any kind outside 0 through 28, including a
     * negative one, falls through to the content-description and click branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (kind.toLong()) {
        // Kind 0 ignores p1 and forwards the captured token to the disposer.
        0L -> {
            (firstArg as Disposer).emit(secondArg as Token)
            Unit
        }
        // Kind 1 installs the launcher on the permission state. If requestPending is set, it
        // clears the pending result and launches the permission request through that launcher. The
        // returned PermissionDisposable is the effect's disposal object.
        1L -> {
            val effectScope = p1 as DisposableEffectScope
            val permissionState = firstArg as PermissionState
            permissionState.launcher = secondArg as RememberedLauncher
            if (permissionState.requestPending) {
                permissionState.pendingResult.update(null)
                val rememberedLauncher = permissionState.launcher
                if (rememberedLauncher != null) {
                    rememberedLauncher.launch(permissionState.permission)
                } else {
                    permissionState.requestPending = true
                }
                permissionState.requestPending = false
            }
            PermissionDisposable(permissionState)
        }
        // Kind 2 casts p1 to a number but does not use it. It drains the accumulated float to zero
        // and passes the drained amount to the captured callback, so each amount is reported once.
        // Example: accumulated 12.5 is reported as 12.5, and the next call reports 0.0 unless more
        // has accumulated.
        2L -> {
            (p1 as Number).toLong()
            val floatHolder = firstArg as FloatHolder
            val lastOverscrollConsumed = floatHolder.accumulated
            // The reset happens before the callback runs, so anything the callback adds to
            // accumulated is kept for the next call.
            floatHolder.accumulated = 0.0f
            (secondArg as (Any?) -> Any?).invoke(lastOverscrollConsumed)
            Unit
        }
        // Kind 3 adds the observer to the owner's lifecycle as soon as the effect starts. It
        // returns a disposable holding the lifecycle read here together with the same observer.
        3L -> {
            val effectScope = p1 as DisposableEffectScope
            val lifecycleOwner = firstArg as LifecycleOwner
            val lifecycle = lifecycleOwner.lifecycle
            val observer = secondArg as LifecycleObserver
            lifecycle.addObserver(observer)
            LifecycleDisposable(lifecycle, observer)
        }
        // Kind 4 stores the new layout in the state before notifying the callback, so the callback
        // already sees the updated state.
        4L -> {
            val textLayoutResult = p1 as TextLayoutResult
            (firstArg as SnapshotMutableState).value = textLayoutResult
            (secondArg as (Any?) -> Any?).invoke(textLayoutResult)
            Unit
        }
        // Kind 5 hands the text to a hook read from the state at call time. Only when that state
        // holds null does it fall back to showing the text as a toast on the captured context.
        5L -> {
            val input = p1 as String
            val hookedCopyAction = (firstArg as SnapshotMutableState).value as ((Any?) -> Any?)?
            var hooked = false
            if (hookedCopyAction != null) {
                hookedCopyAction.invoke(input)
                hooked = true
            }
            if (!hooked) {
                ToastUtils.show(secondArg as Context, input)
            }
            Unit
        }
        // Kind 6 moves the shared observer from the previously recorded owner to the new one, and
        // only when the owner has changed. Passing the same owner twice leaves the registration
        // untouched.
        6L -> {
            val effectScope = p1 as DisposableEffectScope
            val stateSpec = firstArg as StateSpec
            val owner = secondArg as LifecycleOwner
            if (owner != stateSpec.lifecycleOwner) {
                val previousOwner = stateSpec.lifecycleOwner
                val eventHandler = stateSpec.lifecycleObserver
                if (previousOwner != null) {
                    val lifecycle = previousOwner.lifecycle
                    lifecycle?.removeObserver(eventHandler)
                }
                // The new owner is recorded before the observer is added, and the next owner
                // change reads this value to remove the observer again.
                stateSpec.lifecycleOwner = owner
                owner.lifecycle.addObserver(eventHandler)
            }
            NoOpDisposable()
        }
        7L -> {
            val effectScope = p1 as DisposableEffectScope
            StateEntryDisposable(firstArg as State, secondArg as EntryTracker)
        }
        // Kind 8 removes the key from the active set when the effect starts and returns a
        // disposable built with the same state and key.
        8L -> {
            val effectScope = p1 as DisposableEffectScope
            val state = firstArg as KeyedStateHolder
            val activeKeys = state.activeKeys
            val key = secondArg
            activeKeys.remove(key)
            KeyedStateDisposable(state, key)
        }
        // Kind 9 decides whether a load of the captured type should be queued. It returns true
        // only when a request is enqueued on the unblocked or refresh path. An existing request of
        // the same type is reused with the newer paging state instead of adding a duplicate.
        9L -> {
            val loadStateTracker = p1 as LoadStateTracker
            val loadType = firstArg as LoadType
            val mediator = secondArg as PagingState
            var loadRequest: LoadRequest? = null
            var refresh = false
            // This is a linear scan. The first request with a matching type wins, so at most one
            // queued request is updated.
            for (element in loadStateTracker.pendingRequests) {
                val candidate = element as LoadRequest
                if (candidate.loadType == loadType) {
                    loadRequest = candidate
                    break
                }
            }
            if (loadRequest != null) {
                loadRequest.pagingState = mediator
            } else {
                // With no queued request, the per-type block state decides. Example: a non-refresh
                // type in REQUIRES_REFRESH is queued but returns false. REFRESH always reaches the
                // second branch, with its error reset to null first.
                val loadState = loadStateTracker.blockStates[loadType.ordinal]
                if (loadState == LoadState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                    loadStateTracker.pendingRequests.addLast(LoadRequest(loadType, mediator))
                } else if (loadState == LoadState.UNBLOCKED || loadType == LoadType.REFRESH) {
                    if (loadType == LoadType.REFRESH) {
                        loadStateTracker.setError(LoadType.REFRESH, null)
                    }
                    // A non-null error stored for the type suppresses the request: nothing is
                    // queued and false is returned.
                    if (loadStateTracker.errors[loadType.ordinal] == null) {
                        loadStateTracker.pendingRequests.addLast(LoadRequest(loadType, mediator))
                        refresh = true
                    }
                }
            }
            refresh
        }
        // Kind 10 requests a refresh at most once. refreshAllowed is cleared before requestLoad,
        // so later calls do nothing until something sets the flag again.
        10L -> {
            val loadStateTracker = p1 as LoadStateTracker
            if (loadStateTracker.refreshAllowed) {
                loadStateTracker.refreshAllowed = false
                val pageDispatcher = firstArg as PageDispatcher
                pageDispatcher.requestLoad(pageDispatcher.scope, LoadType.REFRESH, secondArg as PagingState)
            }
            Unit
        }
        // Kind 11 only builds the disposable from the channel scope and screen; nothing is
        // registered when the effect starts.
        11L -> {
            val effectScope = p1 as DisposableEffectScope
            ScreenChannelDisposable(firstArg as ChannelScope, secondArg as Screen)
        }
        // Kind 12 registers the listener on the application context rather than on the given
        // context. The returned disposable receives the original context and the same listener.
        12L -> {
            val effectScope = p1 as DisposableEffectScope
            val context = firstArg as Context
            val application = context.applicationContext
            val configurationChangeListener = secondArg as ConfigurationCallbacks
            application.registerComponentCallbacks(configurationChangeListener)
            ConfigurationCallbacksDisposable(context, configurationChangeListener)
        }
        // Kind 13 follows the same pattern as kind 12, using a trim-memory listener.
        13L -> {
            val effectScope = p1 as DisposableEffectScope
            val context = firstArg as Context
            val application = context.applicationContext
            val trimMemoryListener = secondArg as TrimMemoryCallbacks
            application.registerComponentCallbacks(trimMemoryListener)
            TrimMemoryCallbacksDisposable(context, trimMemoryListener)
        }
        // Kind 14 ignores the coroutine scope. It builds a text input session whose callback is a
        // ViewCallback of kind 21 wrapping the host view.
        14L -> {
            val scope = p1 as CoroutineScope
            val defaultRouterCallback = secondArg as ComposeHostView
            val callback = ViewCallback(defaultRouterCallback, 21)
            TextInputSession(firstArg as InputRequest, callback)
        }
        // Kind 15 runs when the session ends, and the throwable is not inspected. Under the
        // session lock it marks the session disposed, closes each connection still reachable
        // through its weak reference, and empties the list. Platform input is stopped only after
        // the lock is released.
        15L -> {
            val throwable = p1 as Throwable?
            val session = firstArg as TextInputSession
            synchronized(session.lock) {
                session.disposed = true
                val connections = session.connections
                val size = connections.size
                if (size > 0) {
                    val content = connections.content
                    var index = 0
                    // The do-while starts only after size > 0 was checked, so index 0 exists.
                    // Entries whose holder was collected, or whose holder has no connection, are
                    // skipped.
                    do {
                        val holder = (content[index] as WeakReference<*>).get() as ConnectionHolder?
                        if (holder != null) {
                            val inputConnection = holder.connection
                            if (inputConnection != null) {
                                holder.closeConnection(inputConnection)
                                // Nulling the connection after closing it means a later pass finds
                                // no connection on this holder.
                                holder.connection = null
                            }
                        }
                    } while (++index < size)
                }
                session.connections.clear()
            }
            (secondArg as ComposeHostView).inputService.platformService.stopInput()
            Unit
        }
        // Kind 16 removes the await-frame callback from the dispatcher's pending list, under the
        // dispatcher's lock, whether the waiting job finished or failed.
        16L -> {
            val throwable = p1 as Throwable?
            val dispatcher = firstArg as FrameDispatcher
            val callback = secondArg as AwaitFrameCallback
            synchronized(dispatcher.lock) {
                dispatcher.pendingFrameCallbacks.remove(callback)
            }
            Unit
        }
        // Kind 17 does the same against the platform Choreographer, removing the frame callback
        // from it directly.
        17L -> {
            val throwable = p1 as Throwable?
            (firstArg as ChoreographerClock).choreographer.removeFrameCallback(secondArg as AwaitFrameCallback)
            Unit
        }
        // Kind 18 applies animation progress to the wheel picker. The float ref holds the value
        // already applied, so only the change since the last frame moves the offset. Example:
        // previous 10 and animated value 25 give a delta of 15, the offset moves by -15 and is
        // clamped by coerceOffset, and the ref becomes 25.
        18L -> {
            val animationScope = p1 as AnimateToScope
            val value = (animationScope.valueState.value as Number).toFloat()
            val floatRef = firstArg as Ref.FloatRef
            val delta = value - floatRef.element
            val pickerState = secondArg as WheelPickerState
            val coerced = pickerState.coerceOffset(pickerState.currentOffset() - delta)
            pickerState.currentOffset()
            pickerState.offsetState.value = coerced
            // The ref advances by the full delta even when clamping limited the actual move.
            floatRef.element += delta
            Unit
        }
        // Kind 19 mirrors a job's completion into the future completer. A cancellation cancels the
        // delegate future, any other throwable fails the completer, and a null throwable completes
        // it with the value read from the captured async result.
        19L -> {
            val throwable = p1 as Throwable?
            val completer = firstArg as FutureCompleter
            if (throwable != null) {
                if (throwable is CancellationException) {
                    completer.cancelled = true
                    val future = completer.future
                    // The completer's references are cleared only when cancel(true) reports
                    // success. Otherwise they stay set, while cancelled is already true.
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationHandle = null
                    }
                } else {
                    completer.fail(throwable)
                }
            } else {
                completer.complete((secondArg as AsyncResult).completedValue())
            }
            Unit
        }
        // Kind 20 forwards the new editor value only if it differs, by equals, from the captured
        // one, so repeated identical values are not reported.
        20L -> {
            val newValue = p1 as EditorValue
            if ((firstArg as EditorValue) != newValue) {
                (secondArg as (Any?) -> Any?).invoke(newValue)
            }
            Unit
        }
        // Kind 21 returns true only for the key-up of that key; the matching key-down is left
        // unhandled.
        21L -> {
            val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
            var handled = false
            // Back key released while the selection handles are shown clears the selection.
            if ((firstArg as TextFieldState).handleState() == HandleState.Selection && keyEvent.keyCode == 4) {
                val type = ComposeHelpers.keyType(keyEvent)
                if (KeyEventKind.same(type, KeyEventKind.KEY_UP)) {
                    (secondArg as SelectionManager).deselect(null)
                    handled = true
                }
            }
            handled
        }
        // Kind 22 returns true only for a key-down it acted on. Four key codes ask the focus owner
        // to move in one direction and report whatever it returns. The fifth shows the keyboard if
        // a handle exists, and it counts as handled even when no handle exists.
        22L -> {
            val keyEvent = (p1 as KeyEventWrapper).nativeKeyEvent
            var handled = false
            val device = keyEvent.device
            // Only D-pad input (source 513) from a physical device that is not a keyboard (source 257) moves focus.
            if (device != null && device.supportsSource(513) && !device.isVirtual) {
                val type = ComposeHelpers.keyType(keyEvent)
                if (KeyEventKind.same(type, KeyEventKind.KEY_DOWN) && keyEvent.source != 257) {
                    if (KeyMapping.matches(19, keyEvent)) {
                        handled = (firstArg as FocusOwnerImpl).e(FocusDirections.UP)
                    } else if (KeyMapping.matches(20, keyEvent)) {
                        handled = (firstArg as FocusOwnerImpl).e(FocusDirections.DOWN)
                    } else if (KeyMapping.matches(21, keyEvent)) {
                        handled = (firstArg as FocusOwnerImpl).e(FocusDirections.LEFT)
                    } else if (KeyMapping.matches(22, keyEvent)) {
                        handled = (firstArg as FocusOwnerImpl).e(FocusDirections.RIGHT)
                    } else if (KeyMapping.matches(23, keyEvent)) {
                        val keyboardHandle = (secondArg as TextFieldState).keyboardHandle
                        if (keyboardHandle != null) {
                            (keyboardHandle as KeyboardHandleImpl).show()
                        }
                        handled = true
                    }
                }
            }
            handled
        }
        // Kind 23 is created by the secondary constructor. Its effect only wraps the state and the
        // receiver in a disposable.
        23L -> {
            val effectScope = p1 as DisposableEffectScope
            InteractionDisposable(secondArg as SnapshotMutableState, firstArg as Receiver)
        }
        // Kind 24 ignores p1 and cancels the platform CancellationSignal first, then the deferred.
        24L -> {
            val cancellationSignal = firstArg as CancellationSignal
            cancellationSignal.cancel()
            (secondArg as Deferred).cancel(null)
            Unit
        }
        // Kind 25 consumes the pointer change only when the handler accepts the drag start, so a
        // rejected change stays unconsumed.
        25L -> {
            val selectionAdjustment = p1 as PointerChange
            val position = selectionAdjustment.position
            val mode = secondArg as GestureMode
            if ((firstArg as SelectionGestureHandler).handleDragStart(position, mode)) {
                selectionAdjustment.consume()
            }
            Unit
        }
        // Kind 26 adds Cut, Copy, Paste and Select All in that order, each with its own enabled
        // flag. Cut and Copy need a non-collapsed selection and are off for masked text. Cut and
        // Paste also require the field to be editable.
        26L -> {
            val contextMenuScope = p1 as ContextMenuScope
            val selectionRegistrarImpl = firstArg as SelectionManager
            val isAccessibilityMode = selectionRegistrarImpl.visualTransformation is MaskedTransformation
            val isCollapsed = TextRanges.isCollapsed(selectionRegistrarImpl.currentValue().selection)
            val cutKind = MenuItemKind.Cut
            val editable = selectionRegistrarImpl.editable
            val canCut = !isCollapsed && (editable.value as Boolean) && !isAccessibilityMode
            val cutItem = MenuItem(cutKind)
            val menuState = secondArg as ContextMenuState
            ContextMenuScope.item(contextMenuScope, cutItem, canCut, CutAction(menuState, selectionRegistrarImpl))
            val copyKind = MenuItemKind.Copy
            val canCopy = !isCollapsed && !isAccessibilityMode
            ContextMenuScope.item(contextMenuScope, MenuItem(copyKind), canCopy, CopyAction(menuState, selectionRegistrarImpl))
            val pasteKind = MenuItemKind.Paste
            val canPaste = if (editable.value as Boolean) {
                val clipboard = selectionRegistrarImpl.clipboard
                if (clipboard != null) {
                    val primaryClipDescription = (clipboard as AndroidClipboardAccess).clipboardManager.primaryClipDescription
                    primaryClipDescription?.hasMimeType("text/*") ?: false
                } else {
                    false
                }
            } else {
                false
            }
            ContextMenuScope.item(contextMenuScope, MenuItem(pasteKind), canPaste, PasteAction(menuState, selectionRegistrarImpl))
            val selectAllKind = MenuItemKind.SelectAll
            // Select All is disabled when the selection length already equals the text length.
            // Example: 5 characters with selection 0..5 give 5 == 5, so it is disabled. Empty text
            // with a collapsed selection is also disabled, because 0 == 0.
            val canSelectAll = TextRanges.length(selectionRegistrarImpl.currentValue().selection) !=
                selectionRegistrarImpl.currentValue().annotatedText.text.length
            ContextMenuScope.item(contextMenuScope, MenuItem(selectAllKind), canSelectAll, SelectAllAction(menuState, selectionRegistrarImpl))
            Unit
        }
        // Kind 27 adds an action only when more than one anchor exists. A Collapsed value gets an
        // expand action and any other value gets a collapse action, both built with the captured
        // coroutine scope.
        27L -> {
            val semanticsScope = p1 as SemanticsScope
            val scaffoldState = firstArg as d_2
            if ((scaffoldState.a.anchors() as MapDraggableAnchors).anchorMap.size > 1) {
                val fresh = scaffoldState.a.currentValueState.value == ScaffoldSheetValue.Collapsed
                val currentValue = secondArg as CoroutineScope
                if (fresh) {
                    val expandAction = ScaffoldSheetAction(0, currentValue, scaffoldState)
                    semanticsScope.set(SemanticsActions.expand, SemanticsAction(null, expandAction))
                } else {
                    val collapseAction = ScaffoldSheetAction(1, currentValue, scaffoldState)
                    semanticsScope.set(SemanticsActions.collapse, SemanticsAction(null, collapseAction))
                }
            }
            Unit
        }
        // Kind 28 does nothing while the sheet is Hidden. Otherwise it always sets dismiss. It
        // adds expand when the sheet is HalfExpanded, or else collapse when the anchors contain
        // HalfExpanded.
        28L -> {
            val semanticsScope = p1 as SemanticsScope
            val sheetState = firstArg as h_2
            val swipeState = sheetState.b
            if (swipeState.currentValueState.value != SheetValue.Hidden) {
                val currentValue = secondArg as CoroutineScope
                SemanticsHelper.dismiss(semanticsScope, SheetAction(1, currentValue, sheetState))
                val value = swipeState.currentValueState.value
                val halfExpanded = SheetValue.HalfExpanded
                if (value == halfExpanded) {
                    val expandAction = SheetAction(2, currentValue, sheetState)
                    semanticsScope.set(SemanticsActions.expand, SemanticsAction(null, expandAction))
                } else if ((swipeState.anchors() as MapDraggableAnchors).anchorMap.containsKey(halfExpanded)) {
                    val collapseAction = SheetAction(3, currentValue, sheetState)
                    semanticsScope.set(SemanticsActions.collapse, SemanticsAction(null, collapseAction))
                }
            }
            Unit
        }
        else -> {
            // The fallback for every other kind sets the captured string as the content
            // description. It also registers the captured no-argument function as the click
            // action.
            val semanticsScope = p1 as SemanticsScope
            SemanticsHelper.setContentDescription(semanticsScope, firstArg as String)
            val onClick = secondArg as () -> Any?
            val clickAction = ClickAction(onClick, 0)
            semanticsScope.set(SemanticsActions.onClick, SemanticsAction(null, clickAction))
            Unit
        }
    }
}
