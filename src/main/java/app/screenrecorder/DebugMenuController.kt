/*
 * Attaches a debug menu to one activity. While debug mode is on, the controller observes the
 * activity's lifecycle: on create it registers a broadcast receiver and a hidden command view, on
 * start it posts an ongoing notification, and on stop it withdraws that notification. If debug
 * mode is off at construction, it broadcasts a request to an installed authenticator package and
 * waits for the debug state flow to turn on. The debug state flow then adds or removes the
 * controller as an observer; removal releases the receiver by hand because no destroy event is
 * delivered. The dialog fragment is cached in debugDialog, reused by tag, and read by the progress
 * collector.
 */
package app.screenrecorder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.screenrecorder.ScreenRecorderSetup
import app.debugmenu.component.DebugMenuComponent
import app.debugmenu3.TakeScreenshotsActions
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecordingCoordinator
import app.debugmenu.data.DebugMenuRepository
import app.prefs5.DebugSettings
import debugmenu.Screen
import debugmenu.DebugCommandView
import debug.DebugMode
import app.subscription.resolve.DebugBroadcastReceiver
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * Subclasses supply the repository, the settings provider for new dialogs and the notification
 * screens. Each instance serves the one activity passed in and reaches it only through
 * activityRef.
 */
abstract class DebugMenuController(
    activity: AppCompatActivity,
    val debugEnabled: Boolean = true,
    val cancelable: Boolean = false,
    val dialogTheme: Int? = null
) : LifecycleObserver, DebugMenuComponent, TakeScreenshotsActions {

    /**
     * The debug mode check and the authenticator broadcast use this context, so they do not depend
     * on the activity still being alive.
     */
    val appContext: Context = activity.applicationContext
    /**
     * The reference is weak so the controller does not keep a destroyed activity in memory. Every
     * use goes through get() and skips its work when that returns null.
     */
    val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)
    /**
     * Set by showDebugDialog and cleared in onDestroy. ProgressVisibilityCollector reads it to
     * toggle the dialog's progress bar.
     */
    internal var debugDialog: DebugMenuDialogFragment? = null
    /** [debugDialog] under the name Java code reads the menu's bottom sheet by (app.debugmenu.BottomSheetCollector). */
    internal val bottomSheet: DebugMenuDialogFragment?
        @JvmName("getBottomSheet") get() = debugDialog
    /**
     * Assigned in onCreate when debugEnabled is true. onStart and onStop skip the notification
     * while it is null.
     */
    var notificationHelper: ScreenRecorderSetup? = null
    /**
     * Both observers are built in onCreate from the same repository and differ only in the mode
     * argument, 0 or 1. They are null until then.
     */
    var startObserver: DataOwner? = null
    var stopObserver: DataOwner? = null
    var valuesMap: LinkedHashMap<Any?, Any?>? = null
    var onRegisterNewUser: (() -> Unit)? = null
    var onResetUser: (() -> Unit)? = null
    /** The screen recorders by name, set up by ScreenRecorderLauncher; none until then. */
    var screenRecorders: Map<String, RecordingCoordinator>? = null

    /**
     * Registered in onCreate for BROADCAST_ACTION_DEBUG and unregistered through releaseReceiver.
     * Its second handler forwards strings to the command view.
     */
    val debugReceiver = DebugBroadcastReceiver(
        DebugActionHandler(this, 0),
        ActivityStringHandler(this, 0)
    )

    /**
     * Lets releaseReceiver run from onDestroy and from the debug state collectors in any order.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    private var receiverRegistered = false

    val itemBuffer = ItemBuffer(3)

    val keyCodeSequence = listOf(25, 24, 25)

    /**
     * If debug mode is already on, the controller observes the lifecycle right away. Otherwise it
     * stays detached unless the authenticator package is installed, and in that case it waits for
     * debugState to switch on.
     */
    init {
        // Если debug-режим включён, добавляем observer жизненного цикла
        if (DebugMode.isDebugEnabled(appContext)) {
            // Регистрируем текущую активити в LifecycleObserver
            getActivity()?.lifecycle?.addObserver(this)
            // The screen recorders (Take Screenshots), registered for the projection consent's result before the activity starts.
            activity.lifecycleScope.launch { ScreenRecorderLauncher(this@DebugMenuController, activity)() }
            // Follows debugState until lifecycleScope is cancelled on destroy. Adding an observer
            // that is already attached is ignored by the lifecycle registry. Adding one late
            // replays the missed create and start events, so onCreate and onStart still run.
            activityRef.get()?.let { activity ->
                activity.lifecycleScope.launch {
                    DebugMode.debugState.collect { isDebugMode ->
                        if (isDebugMode) activityRef.get()?.lifecycle?.addObserver(this@DebugMenuController)
                        else {
                            // Removing an observer delivers no ON_STOP or ON_DESTROY, so the
                            // receiver registered in onCreate has to be released here by hand.
                            activityRef.get()?.lifecycle?.removeObserver(this@DebugMenuController)
                            releaseReceiver()
                        }
                    }
                }
            }
        } else {
            // getApplicationInfo throws NameNotFoundException when the package is not installed.
            // That becomes null here and skips the whole request.
            val targetInfo = try {
                appContext.packageManager.getApplicationInfo(AUTHENTIFICATOR_PACKAGE_NAME, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (targetInfo != null) {
                // Setting the package limits the broadcast to that one app. The extra carries this
                // app's package name as the request sender.
                val intent = Intent(AUTHENTIFICATOR_ACTION).apply {
                    `package` = AUTHENTIFICATOR_PACKAGE_NAME
                    putExtra(EXTRA_AUTHENTICATION_REQUEST_SENDER, appContext.packageName)
                }
                appContext.sendBroadcast(intent)
                activityRef.get()?.let { activity ->
                    activity.lifecycleScope.launch(EmptyCoroutineContext) {
                        // Uses the same add/remove logic as the debug-enabled branch, packaged as
                        // LifecycleToggleCollector. On the first true value the observer is added
                        // and the missed lifecycle events replay.
                        DebugMode.debugState.collect(LifecycleToggleCollector(this@DebugMenuController))
                    }
                }
            }
        }
    }

    /**
     * onCreate calls this twice. One result supplies the restart events and the start/stop
     * observers; the other supplies the progress tracker.
     */
    abstract fun getRepository(): DebugMenuRepository

    /**
     * Creates your custom debug settings data
     */
    abstract fun createProvider(): DebugSettings

    /**
     * Creates your custom notification actions
     */
    abstract fun createNotificationActions(): List<Screen>

    /**
     * Looks for the dialog in this order: the cached field, then a fragment already held by the
     * fragment manager under DEBUG_DIALOG_TAG, then a new instance built with a fresh provider.
     * The dialog is shown only when it is not yet visible. If the activity is gone, the dialog is
     * cached but not shown.
     */
    fun showDebugDialog() {
        var existingDebugDialog = debugDialog
        if (existingDebugDialog == null) {
            // Если в текущей активити уже есть экземпляр debugDialog, переиспользуем его
            existingDebugDialog =
                activityRef.get()?.supportFragmentManager?.findFragmentByTag(DEBUG_DIALOG_TAG)
                    ?.takeIf { it is DebugMenuDialogFragment } as? DebugMenuDialogFragment
            // Если не был найден, то создаём новый экземпляр
            if (existingDebugDialog == null) {
                existingDebugDialog =
                    DebugMenuDialogFragment(
                        DebugActionHandler(this, 1),
                        createProvider(),
                        cancelable,
                        dialogTheme
                    )
            }
        }

        // existingDebugDialog is non-null in every branch above, which is what lets the !! below
        // hold.
        debugDialog = existingDebugDialog

        // Добавляем в активити фрагмент дебаг меню
        if (debugDialog?.isVisible == false) {
            activityRef.get()?.let {
                debugDialog!!.show(it.supportFragmentManager, DEBUG_DIALOG_TAG)
            }
        }
    }

    /**
     * Posts the ongoing debug notification for this activity. It needs debugEnabled, a live
     * activity, a non-null notificationHelper, and debug mode on for the helper's context.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (debugEnabled) {
            activityRef.get()?.let { activity ->
                val activityClass = activity::class

                notificationHelper?.let { helper ->
                    if (DebugMode.isDebugEnabled(helper.context)) {

                        // Create notification channel
                        val channel = NotificationChannel(
                            DEBUG_CHANNEL_ID,
                            "Debug Menu",
                            NotificationManager.IMPORTANCE_LOW
                        ).apply {
                            setSound(null, null)
                            enableVibration(false)
                            setShowBadge(false)
                        }

                        // Creating a channel whose id already exists does not add a second one, so
                        // this can run on every start.
                        helper.context.getSystemService(NotificationManager::class.java)
                            ?.createNotificationChannel(channel)

                        // Create pending intent to open the debug menu in the current activity
                        helper.activityClass = activityClass

                        // onStop compares against the class stored in helper.activityClass just
                        // above. Tapping the notification reopens that same activity class with
                        // the show-menu action.
                        val intent = Intent(helper.context, activityClass.java).apply {
                            action = DEBUG_ACTION_SHOW_MENU
                        }
                        // All three pending intents use request code 1, yet they stay distinct
                        // because their intents differ in action. FLAG_UPDATE_CURRENT refreshes an
                        // existing one, and FLAG_IMMUTABLE states the mutability that newer
                        // Android versions require.
                        val pendingIntent = PendingIntent.getActivity(
                            helper.context,
                            1,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // Resolve the notification color from the theme
                        val typedValue = TypedValue()
                        val theme = helper.context.theme
                        theme.resolveAttribute(2130968874, typedValue, true)
                        // The resolved attribute data is used directly as the notification's color
                        // int.
                        val color = typedValue.data

                        // Create notification
                        val notification = NotificationCompat.Builder(
                            helper.context,
                            DEBUG_CHANNEL_ID
                        ).apply {
                            setSmallIcon(helper.context.applicationInfo.icon)
                            setLocalOnly(true)
                            setColor(color)
                            setOnlyAlertOnce(true)
                            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            setShowWhen(false)
                            setAutoCancel(false)
                            // Being ongoing and not auto-cancelled, the notification stays after a
                            // tap until onStop cancels it by the same id.
                            setOngoing(true)
                            setContentTitle("Open debug menu")
                            setGroup("debug_menu")
                            setContentIntent(pendingIntent)
                        }
                        // The reset and register-user actions are added only for debuggable
                        // builds; the base notification is posted either way.
                        if (DebugMode.isAppDebuggable(helper.context)) {
                            notification.apply {
                                // Reset user action
                                val resetIntent = Intent(helper.context, activityClass.java).apply {
                                    action = DEBUG_ACTION_RESET_USER
                                }
                                val resetPendingIntent = PendingIntent.getActivity(
                                    helper.context,
                                    1,
                                    resetIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                addAction(
                                    NotificationCompat.Action(
                                        null,
                                        "Reset user",
                                        resetPendingIntent
                                    )
                                )

                                // Register new empty user
                                val registerNewUserIntent =
                                    Intent(helper.context, activityClass.java).apply {
                                        action = DEBUG_ACTION_REGISTER_NEW_USER
                                    }
                                val registerNewUserPendingIntent = PendingIntent.getActivity(
                                    helper.context,
                                    1,
                                    registerNewUserIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                                addAction(
                                    NotificationCompat.Action(
                                        null,
                                        "Register empty user",
                                        registerNewUserPendingIntent
                                    )
                                )
                            }
                        }
                        // Posting again with the same id replaces the earlier notification instead
                        // of adding another.
                        helper.notificationManager.notify(345, notification.build())
                    }
                }
            }
        }
    }

    /**
     * Dismisses a dialog that is still visible, then cancels the notification only if this
     * activity class posted it. For example, going from activity A to B, B starts before A stops,
     * so B has already stored its class. A's stop then sees a different class and keeps B's
     * notification.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // Закрываем диалог, если после сворачивания его не закрыло само
        debugDialog?.let {
            if (it.isVisible) it.dismiss()
        }
        if (debugEnabled) {
            activityRef.get()?.let { activity ->
                notificationHelper?.let { helper ->
                    // Закрываем нотификацию debug нотификацию, только если она открыта в текущей активити
                    if (helper.activityClass == activity::class) {
                        // A null tag matches the untagged notify(345, ...) call in onStart.
                        helper.notificationManager.cancel(null, 345)
                    }
                }
            }
        }
    }

    /**
     * Returns null once the activity has been collected; the handlers and collectors skip their
     * work then.
     */
    fun getActivity(): AppCompatActivity? = activityRef.get()

    /**
     * Runs on ON_CREATE, and again each time the observer is re-added after debug mode goes off
     * and on, because a fresh observer gets the create event replayed. That is why the command
     * view is checked for before it is added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        getActivity()?.let { activity ->
            if (debugEnabled)
                notificationHelper = ScreenRecorderSetup.getInstance(activity)

            getRepository()?.let { repository ->
                val restartEvents = repository.restartEvents
                activity.lifecycleScope.launch(EmptyCoroutineContext) {
                    // Each restart event relaunches the app through its launch intent.
                    restartEvents.collect(RelaunchCollector(activity))
                }

                startObserver = DataOwner(repository, 0)
                stopObserver = DataOwner(repository, 1)
            }

            // Start collection of data
            val progressState = getRepository().progressTracker.inProgress()
            // Progress state drives the dialog's progress bar. Nothing is shown while no dialog
            // exists.
            activity.lifecycleScope.launch(EmptyCoroutineContext) {
                progressState.collect(ProgressVisibilityCollector(this@DebugMenuController))
            }

            // android.R.id.content is the frame holding the activity's content. The command view
            // goes there so ActivityStringHandler can find it by the same id.
            val layout = activity.findViewById<FrameLayout>(android.R.id.content)

            // ДОБАВИТЬ НЕВИДИМЫЙ ВЬЮ ДЛЯ КОМАНД
            layout?.takeIf { it.findViewById<DebugCommandView>(2131362418) == null }?.let {
                val commandView = DebugCommandView(activity)
                commandView.id = 2131362418

                // At 1x1 pixels and centered, the view sits in the hierarchy for lookup by id
                // while taking almost no space.
                val layoutParams = FrameLayout.LayoutParams(
                    1, 1,
                    Gravity.CENTER
                )
                it.addView(commandView, layoutParams)
            }
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. The flag is
            // set right after so that releaseReceiver knows to unregister.
            activity.registerReceiver(debugReceiver, IntentFilter(BROADCAST_ACTION_DEBUG), Context.RECEIVER_NOT_EXPORTED)
            receiverRegistered = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Drops the fragment of the destroyed activity; showDebugDialog can still find a restored
        // fragment by its tag.
        debugDialog = null
        releaseReceiver()
    }

    /**
     * Can be called any number of times. It unregisters only when registered, and it clears the
     * flag even if the activity is already gone.
     */
    internal fun releaseReceiver() {
        if (receiverRegistered) activityRef.get()?.unregisterReceiver(debugReceiver)
        receiverRegistered = false
    }

    companion object {
        @JvmField
        val SUPPORTED_LANGUAGES = listOf("en", "de", "es", "it", "uk")

        /**
         * The package, action and extra used by the request broadcast in init when debug mode is
         * off.
         */
        private const val AUTHENTIFICATOR_PACKAGE_NAME = "tech.torravel.fitapps_debugmenu_authentificator"
        private const val AUTHENTIFICATOR_ACTION =
            "tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_REQUEST"
        private const val EXTRA_AUTHENTICATION_REQUEST_SENDER =
            "tech.torravel.fitapps_debugmenu_auth.EXTRA_AUTHORIZATION_REQUEST_SENDER"
        private const val BROADCAST_ACTION_DEBUG = "tech.torravel.debug_menu.debug_action"
        private const val DEBUG_CHANNEL_ID = "debug_channel"
        /**
         * Actions set on the notification intents sent to the posting activity.
         */
        private const val DEBUG_ACTION_SHOW_MENU = "open_debug_menu"
        private const val DEBUG_ACTION_RESET_USER = "reset_user"
        private const val DEBUG_ACTION_REGISTER_NEW_USER = "resister_new_user"
        /**
         * Tag under which showDebugDialog shows the dialog fragment and later looks it up.
         */
        private const val DEBUG_DIALOG_TAG = "debug_dialog_tag"
    }

    /**
     * Holds a list pre-sized to capacity and a head index starting at 0, and has no logic of its
     * own. itemBuffer creates it with capacity 3, the length of keyCodeSequence.
     */
    class ItemBuffer(val capacity: Int) {
        val array = ArrayList<Any>(capacity)
        var headIndex = 0
    }
}
