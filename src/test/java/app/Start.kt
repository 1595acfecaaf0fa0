package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The start command (see README): starts the app's Application and the launcher activity of the
 * manifest, plays the user's steps, prints the screen's texts and writes target/screen.png.
 *
 *     mvn -o -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
 *         [-Dstart.link=https://deeplink.example/...] [-Dstart.push='{json}'] \
 *         [-Dstart.steps="tap:Label;type:text;allow;deny;back;wait:2000"] [-Dstart.out=target/screen.png]
 *
 * The app talks to the server stand-in (stubs/server), started here on a free port of this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start {

    private var activity: Activity? = null

    @Test
    fun start() {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("[start] application: ${app.javaClass.name}")
        // A phone always has an ANDROID_ID (the app sends it as device-id); Robolectric has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c0e7b3d4168")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("[start] the manifest names no launcher activity")
        val intent = Intent(launch)
        System.getProperty("start.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        System.getProperty("start.push")?.let { intent.putExtra("arg_notification_data", it) }
        open(intent)
        idle(500)
        System.getProperty("start.steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
            println("[start] step: $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> tap(arg)
                "type" -> type(arg)
                "back" -> activity?.onBackPressed()
                "allow" -> answerPermission(true)
                "deny" -> answerPermission(false)
                "wait" -> idle(arg.toLong())
                else -> println("[start] unknown step: $step")
            }
            idle(300)
        }
        show()
        server.stop()
    }

    /** The phone's permission dialog: answers the activity's last request as the user would. */
    private fun answerPermission(granted: Boolean) {
        val current = activity ?: return
        val request = shadowOf(current).lastRequestedPermission
            ?: return println("[start] no permission was asked for")
        if (granted) shadowOf(current.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    /** Builds the activity the intent names, as the phone would, if the class is in the build. */
    private fun open(intent: Intent) {
        val name = intent.component!!.className
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("[start] $name is not in the build yet (build/left-out.txt); the screen stays empty")
            return
        }
        println("[start] activity: $name ${intent.data ?: ""}")
        activity = Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs what is posted on the main thread for [millis] of clock time, following new activities. */
    private fun idle(millis: Long) {
        var left = millis
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                .nextStartedActivity?.let { if (it.component != null) open(it) }
        } while (left > 0)
    }

    private fun decor(): View? = activity?.window?.decorView

    private fun composeNodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        decor()?.let(::walk)
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            nodes += n
            n.children.forEach(::collect)
        }
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun views(): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            all += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        decor()?.let(::walk)
        return all
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /** A real touch (down, up) at the centre of the first node or view that shows [label]. */
    private fun tap(label: String) {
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

    private fun touch(x: Float, y: Float) {
        val decor = decor() ?: return
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Types into the focused text field, else the first one on the screen. */
    private fun type(text: String) {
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

    private fun show() {
        val current = activity
        println("[start] screen: ${current?.javaClass?.name ?: "none"}")
        composeNodes().flatMap(::texts).filter { it.isNotBlank() }.forEach { println("  $it") }
        views().filterIsInstance<TextView>().filter { it.isShown && !it.text.isNullOrBlank() }
            .forEach { println("  ${it.text}") }
        val decor = decor() ?: return
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.out", "target/screen.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] picture: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
