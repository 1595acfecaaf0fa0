/*
 * Base activity that opens the debug menu in two ways, from debug intent actions and from a
 * volume-key sequence, and only while DebugMode reports debug enabled. The volume path records
 * presses in the controller's ring buffer and compares them, oldest first, with the controller's
 * keyCodeSequence. onCreate also attaches a screen-capture tracker that depends on the API level.
 * Both lateinit fields must be assigned before onCreate and onKeyDown run, because only
 * handleIntent checks for initialization.
 */
package app.debugmenu

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import app.debugmenu.recorder.RecorderListener
import app.screenrecorder.DebugMenuController
import app.ui.connectivity.ConnectivityActivity
import debug.DebugMode
import debugevents.DebugEventBus
import debugevents.DebugEventSubscriber
import core.AnalyticsHolder
import core.ScreenshotTracker
import core.UnitConverter

abstract class BaseDebugActivity : ConnectivityActivity(), RecorderListener, DebugEventSubscriber {

    lateinit var debugMenuInitializer: DebugMenuController

    /**
     * Supplies the tracker that onCreate hands to ScreenshotTracker on API 34 and above.
     */
    lateinit var screenCaptureTrackerFactory: AnalyticsHolder

    val debugEventBus = DebugEventBus()


    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A call before debugMenuInitializer is assigned skips every debug action instead of
        // throwing.
        if (this::debugMenuInitializer.isInitialized){
            val intentHandler = debugMenuInitializer.notificationHelper
            if (intentHandler != null && DebugMode.isDebugEnabled(intentHandler.context)) {
                // Any other action, or a null one, matches no branch and does nothing.
                when (intent.action) {
                    "resister_new_user" -> debugMenuInitializer.onRegisterNewUser?.invoke()
                    "open_debug_menu" -> debugMenuInitializer.showDebugDialog()
                    "reset_user" -> debugMenuInitializer.onResetUser?.invoke()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UPSIDE_DOWN_CAKE is API 34, so only those devices read screenCaptureTrackerFactory here.
        val screenCaptureTracker = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ScreenshotTracker(screenCaptureTrackerFactory.tracker)
        } else {
            UnitConverter()
        }
        screenCaptureTracker.attach(this, this.lifecycle)
    }

    /**
     * Final and always returns the superclass result, so volume presses keep their normal effect
     * while they are also recorded.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (DebugMode.isDebugEnabled(
                debugMenuInitializer.appContext)) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                run {
                    val itemBuffer = debugMenuInitializer.itemBuffer
                    // Ring buffer: append until full, then overwrite the oldest entry
                    val array = itemBuffer.array
                    if (array.size < itemBuffer.capacity) {
                        array.add(keyCode)
                    } else {
                        array[itemBuffer.headIndex] = keyCode
                    }
                    // headIndex also advances while the buffer fills, so it equals array.size
                    // until it wraps to 0. This keeps the subList bounds below valid.
                    if (++itemBuffer.headIndex >= itemBuffer.capacity) {
                        itemBuffer.headIndex = 0
                    }
                    // Pressed keys ordered from oldest to newest
                    val recentKeys = if (itemBuffer.headIndex == 0) {
                        array.toList()
                    } else {
                        array.subList(itemBuffer.headIndex, array.size) + array.subList(0, itemBuffer.headIndex)
                    }
                    // List equality needs the same length and order, so it matches only when the
                    // recorded presses equal the whole sequence.
                    if (recentKeys == debugMenuInitializer.keyCodeSequence) {
                        // Clearing after a match makes the user enter the full sequence again
                        // before the dialog reopens.
                        itemBuffer.headIndex = 0
                        array.clear()
                        debugMenuInitializer.showDebugDialog()
                    }
                }
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
