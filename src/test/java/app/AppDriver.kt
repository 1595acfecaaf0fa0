package app

import app.screenrecorder.views
import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bralerio.notifications.push.CloudMessageService
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * Plays the phone's part for the start command and the job tests: builds the activities the app
 * starts, runs the main thread's clock, touches labels, types, answers the permission dialog and
 * reads what the screen shows.
 */
open class AppDriver {

    var activity: Activity? = null

    /**
     * Frames at the clock's pace (16 ms), as on a phone. Delivered at once, an endless animation
     * (the main screen's progress indicator) keeps the looper from ever going idle.
     */
    var pacedFrames = false

    /** The phone's permission dialog: answers the activity's last request as the user would. */
    fun answerPermission(granted: Boolean) {
        val current = activity ?: return
        val request = shadowOf(current).lastRequestedPermission
            ?: return println("[start] no permission was asked for")
        if (granted) shadowOf(current.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    private var startupRan = false

    /**
     * The manifest's androidx.startup provider, which the phone runs as the app's process starts (its
     * initializer registers the activity callbacks the billing flow launches from); Robolectric installs no provider.
     */
    fun runStartup() {
        if (startupRan) return
        startupRan = true
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bralerio.androidx-startup")
    }

    /**
     * As the phone does, an activity started with FLAG_ACTIVITY_CLEAR_TASK (MainActivity's) ends the ones
     * before it, whose view models would otherwise still act on the app's shared flows (off by default).
     */
    var clearTask = false
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Builds the activity the intent names, as the phone would, if the class is in the build. */
    fun open(intent: Intent) {
        runStartup()
        val name = intent.component!!.className
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("[start] $name is not in the build yet (build/left-out.txt); the screen stays empty")
            return
        }
        println("[start] activity: $name ${intent.data ?: ""}")
        if (pacedFrames) {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }
        if (clearTask && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            controllers.forEach { runCatching { it.pause().stop().destroy() } }
            controllers.clear()
        }
        activity = Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()
    }

    /** Runs what is posted on the main thread for [millis] of clock time, following new activities. */
    fun idle(millis: Long) {
        var left = millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                .nextStartedActivity?.let { if (it.component != null) open(it) }
        } while (left > 0)
    }

    /** Starts the server stand-in on a free port of this machine and points the app at it. */
    fun startServer(): StandInServer =
        StandInServer.start(0).also { System.setProperty("app.server.url", it.baseUrl()) }

    /** The launcher's intent for the app, on a phone with an ANDROID_ID (the app sends it as device-id; Robolectric has none). */
    fun launcherIntent(): Intent? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4168")
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
    }

    /** The server's requests from now on, as "METHOD /path -> status". */
    fun recordCalls(): List<String> {
        val calls = CopyOnWriteArrayList<String>()
        StandInServer.LOG.level = Level.FINE
        StandInServer.LOG.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { calls += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        })
        return calls
    }

    /**
     * A web-funnel account ([funnel]: its sign-up body) opens the app by its "auth" link, as job 3 does;
     * the main screen is open after. [beforeLink] gets the account before the link opens. Returns the server's
     * sign-up answer (its "access" token among them).
     */
    fun signInByAuthLink(server: StandInServer, funnel: String = "{}", beforeLink: (JsonObject) -> Unit = {}): JsonObject {
        val account = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "full-funnel/sign-up")
                .post(funnel.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        beforeLink(account)
        openLink("deep_link_value=auth&deep_link_sub2=" + account["deeplink_hash"].asString)
        return account
    }

    /** Opens the app's link with the [query] on the launcher activity, as the phone would, and runs it for 6 s. */
    fun openLink(query: String) {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/?$query")).setComponent(launcherIntent()!!.component))
        idle(6000)
    }

    /**
     * A push with [data] as FCM delivers it: the message's data as the extras of a MESSAGING_EVENT that reaches
     * the app's CloudMessageService, on a phone that allows notifications. Returns the one notification it posts (null for none or more).
     */
    fun push(data: Map<String, String>): Notification? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        val before = posted.allNotifications.toSet()
        val event = Intent(app, CloudMessageService::class.java).setAction("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (key, value) -> event.putExtra(key, value) }
        Robolectric.buildService(CloudMessageService::class.java, event).create().startCommand(0, 1)
        return posted.allNotifications.singleOrNull { it !in before }
    }

    /** A tap on [notification]: its content intent's activity opens. Returns that intent. */
    fun tapNotification(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent.also(::open)

    /**
     * The `push:` step: a push with the JSON object's keys and values as its data; its notification printed, then tapped.
     * The app shows only pushes that carry an `es_interaction_id` (its push service sets one on each): one is added if missing.
     */
    private fun pushStep(json: String) {
        val data = JsonParser.parseString(json).asJsonObject.entrySet()
            .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }.toMutableMap()
        data.getOrPut("es_interaction_id") { "start-push".also { println("[start] push: es_interaction_id $it added") } }
        val notification = push(data) ?: return println("[start] no notification was posted")
        println("[start] notification: ${shadowOf(notification).contentTitle} / ${shadowOf(notification).contentText}")
        tapNotification(notification)
    }

    /**
     * Runs [job] on the main screen of a user signed in by the auth link ([funnel]: the account's
     * sign-up body), with the server's requests recorded; the stand-in stops after.
     */
    fun onMainScreen(funnel: String = "{}", job: (calls: List<String>) -> Unit) {
        pacedFrames = true
        val server = startServer()
        try {
            val calls = recordCalls()
            signInByAuthLink(server, funnel)
            org.junit.Assert.assertEquals(activity.toString(), "MainActivity", activity?.javaClass?.simpleName)
            job(calls)
        } finally {
            server.stop()
        }
    }

    /**
     * Runs [job] on the paywall that follows "creating your plan", after a new user has answered the
     * server's onboarding flow from the launcher, with the server's requests recorded; the stand-in stops after.
     */
    fun onPaywall(job: (calls: List<String>) -> Unit) {
        pacedFrames = true
        val server = startServer()
        try {
            val calls = recordCalls()
            open(launcherIntent()!!)
            val next = "wait:500;tap:CONTINUE;wait:2000"
            play("wait:6000;tap:Get started;deny;wait:3000;tap:Female;$next;tap:Arms;$next;" +
                "tap:Beginner;$next;type:6 ft;$next;type:160;$next;type:140;$next;type:30;$next;" +
                "tap:I agree;wait:500;tap:CONTINUE;wait:3000")
            job(calls)
        } finally {
            server.stop()
        }
    }

    /** The day's preview's Start workout, then the player's tutorial closed by its close chip (the player then waits on Start). */
    val throughTutorial = "tap:Start workout;wait:8000;tap:Tap anywhere to close;wait:1500"

    /** From the main screen: the plan card's Start, the day's preview, and the player past its tutorial. */
    val toPlayer = "wait:3000;tap:Start;wait:5000;" + throughTutorial

    /** In the player past its tutorial: Start, then back to the quit overlay and its Mark as complete. */
    val markAsComplete = "wait:700;tap:Start;wait:4000;back;wait:1500;tap:Mark as complete"

    /**
     * Plays the user's steps: `tap:Label;type:text;allow;deny;back;resume;scroll:600;wait:2000`, and while the app
     * runs `link:<query>` (the app's link, as [openLink]) and `push:<JSON of the push's data>` (as [push], then tapped).
     */
    fun play(steps: String) {
        steps.split(';').filter { it.isNotBlank() }.forEach { step ->
            println("[start] step: $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> tap(arg)
                "type" -> type(arg)
                "back" -> activity?.onBackPressed()
                "resume" -> controllers.lastOrNull()?.pause()?.resume()
                "scroll" -> scroll(arg.toFloat())
                "allow" -> answerPermission(true)
                "deny" -> answerPermission(false)
                "wait" -> idle(arg.toLong())
                "link" -> openLink(arg)
                "push" -> pushStep(arg)
                else -> println("[start] unknown step: $step")
            }
            idle(300)
        }
    }

    fun decor(): View? = activity?.window?.decorView

    /** Runs [block] with the remote config values [json] (as `-Dfirebase.remoteconfig.values` gives them), cleared after. */
    fun withRemoteConfig(json: String, block: () -> Unit) {
        System.setProperty("firebase.remoteconfig.values", json)
        try {
            block()
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }

    /** The Compose nodes under [root] (the activity's window, or a dialog's). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun composeNodes(root: View? = decor()): List<SemanticsNode> {
        val roots = views(root).filterIsInstance<ViewRootForTest>()
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            nodes += n
            n.children.forEach(::collect)
        }
        // Pending measure and layout first, as Compose's own test rule does: a node not yet placed has no bounds to touch.
        roots.forEach { it.measureAndLayoutForTest(); collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    fun views(root: View? = decor()): List<View> = root?.let(::viewTree).orEmpty()

    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /**
     * Taps [label] and returns the intent that the app then starts outside itself (one without a component,
     * which idle() would drop), running the main looper by hand, 50 ms a try, [pause] ms of real time between.
     */
    fun startedByTap(label: String, tries: Int = 40, pause: Long = 0): Intent? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(label)
        repeat(tries) {
            if (pause > 0) Thread.sleep(pause)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** A real touch (down, up) at the centre of the first node or view that shows [label]. */
    fun tap(label: String) {
        val node = composeNodes().firstOrNull { n -> texts(n).any { it == label } }
            ?: composeNodes().firstOrNull { n -> texts(n).any { it.contains(label, ignoreCase = true) } }
        if (node != null) {
            val b = node.boundsInWindow
            touch(b.center.x, b.center.y)
            return
        }
        val view = views().filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(label) == true }
            ?: return println("[start] nothing shows \"$label\"")
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        touch(xy[0] + view.width / 2f, xy[1] + view.height / 2f)
    }

    /** Scrolls the first scrollable list on the screen by [pixels] (down when positive), as a finger's drag would. */
    fun scroll(pixels: Float) {
        val list = composeNodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?: return println("[start] nothing scrolls")
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, pixels)
    }

    fun touch(x: Float, y: Float) {
        val decor = decor() ?: return
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Types into the focused text field, else the first one on the screen. */
    fun type(text: String) {
        val fields = composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
        if (field != null) {
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        val edit = views().filterIsInstance<EditText>().let { e -> e.firstOrNull { it.hasFocus() } ?: e.firstOrNull() }
            ?: return println("[start] no text field on the screen")
        edit.setText(text)
    }

    /** Opens the debug menu by its key sequence (volume down, up, down) on the current activity (debug mode set). */
    internal fun openDebugMenu(): app.screenrecorder.DebugMenuDialogFragment {
        val host = activity as androidx.appcompat.app.AppCompatActivity
        for (code in listOf(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP, android.view.KeyEvent.KEYCODE_VOLUME_DOWN)) {
            host.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code))
            host.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code))
            idle(200)
        }
        idle(3000)
        return host.supportFragmentManager.fragments.filterIsInstance<app.screenrecorder.DebugMenuDialogFragment>().single { it.dialog != null }
    }

    /**
     * The debug menu open on its [section]. A section header's click stores the section as expanded and closes the
     * menu (the fragment hands its dismiss to the section as its transitions callback); opened again, it shows it open.
     */
    internal fun openMenuSection(section: String): app.screenrecorder.DebugMenuDialogFragment {
        tapInMenu(openDebugMenu(), section)
        idle(1000)
        return openDebugMenu()
    }

    /**
     * In debug mode (the flag that the authenticator app's token sets; the test build is not debuggable), clicks the
     * debug menu's [item] in its [section], then closes the menu.
     */
    internal fun inDebugMenu(section: String, item: String) {
        debug.DebugMode.debugFlow.value = true
        idle(500)
        val menu = openMenuSection(section)
        tapInMenu(menu, item)
        menu.dialog?.onBackPressed()
        idle(3000)
    }

    /** A click on the row of the debug menu's window that shows [label] (its header row, or the button itself). */
    internal fun tapInMenu(menu: app.screenrecorder.DebugMenuDialogFragment, label: String) {
        var all = menu.views()
        fun find(): View? {
            all = menu.views()
            val rows = all.filterIsInstance<TextView>().filter { it.text?.toString() == label }
            return rows.firstOrNull { it.isShown } ?: rows.firstOrNull()
        }
        // A row below the list's fold is bound only once the list scrolls to it.
        var row = find()
        val list = all.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull()
        var position = 0
        while (row == null && list != null && position < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position++)
            idle(100)
            row = find()
        }
        var view: View = row ?: error("no \"$label\" in the debug menu: " + all.filterIsInstance<TextView>().map { it.text })
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle(500)
    }

    /** The texts the current screen (or the window of [root]) shows: Compose nodes first, then shown TextViews. */
    fun screenTexts(root: View? = decor()): List<String> =
        composeNodes(root).flatMap(::texts).filter { it.isNotBlank() } +
            views(root).filterIsInstance<TextView>().filter { it.isShown && !it.text.isNullOrBlank() }.map { it.text.toString() }

    /** The roots of the windows over the activity (dialogs, sheets, popups), in the order they were added. */
    fun windowsOnTop(): List<View> {
        val all = WindowManagerGlobal.getInstance().windowViews
        val at = all.indexOf(decor() ?: return emptyList())
        return if (at < 0) emptyList() else all.drop(at + 1).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** What the window of [root] is: its dialog fragment's or dialog's class, else the window's title. */
    fun windowName(root: View): String {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.window?.decorView === root }
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.firstOrNull { dialog != null && it.dialog === dialog }
        return (fragment ?: dialog)?.javaClass?.name
            ?: (root.layoutParams as? WindowManager.LayoutParams)?.title?.toString()?.ifBlank { null } ?: root.javaClass.name
    }

    /** Prints the activity's texts and those of each window over it, and draws them (the windows where they sit) into a PNG. */
    fun show() {
        val current = activity
        println("[start] screen: ${current?.javaClass?.name ?: "none"}")
        screenTexts().forEach { println("  $it") }
        val windows = windowsOnTop()
        windows.forEach { root ->
            println("[start] window: ${windowName(root)}")
            screenTexts(root).forEach { println("  $it") }
        }
        val decor = decor() ?: return
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        windows.forEach { root ->
            val params = root.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            val at = Rect()
            Gravity.apply(params.gravity.takeIf { it != 0 } ?: Gravity.CENTER, root.width, root.height,
                Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("start.out", "target/screen.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] picture: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}

/** [root] and every view below it, parents first. */
internal fun viewTree(root: View): List<View> {
    val all = mutableListOf<View>()
    fun walk(v: View) {
        all += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(root)
    return all
}
