package app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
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

/**
 * The start command (see README): starts the app's Application and the launcher activity of the
 * manifest, plays the user's steps, prints the screen's texts and writes target/screen.png.
 *
 *     mvn -o -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
 *         [-Dstart.link=https://deeplink.example/...] [-Dstart.push='{json}'] \
 *         [-Dstart.steps="tap:Label;type:text;allow;deny;back;scroll:600;wait:2000"] [-Dstart.out=target/screen.png]
 *
 * The app talks to the server stand-in (stubs/server), started here on a free port of this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start : AppDriver() {

    @Test
    fun start() {
        pacedFrames = true
        val server = startServer()
        println("[start] application: ${ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name}")
        val launch = launcherIntent()
            ?: return println("[start] the manifest names no launcher activity")
        val intent = Intent(launch)
        System.getProperty("start.link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        System.getProperty("start.push")?.let { intent.putExtra("arg_notification_data", it) }
        open(intent)
        idle(500)
        play(System.getProperty("start.steps").orEmpty())
        show()
        server.stop()
    }

}
