package app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the app's Application and the launcher activity of the
 * manifest, plays the user's steps, prints the screen's texts (then each window's over it: dialogs, sheets) and
 * writes target/screen.png.
 *
 *     mvn -o -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
 *         [-Dstart.link=https://deeplink.example/...] [-Dstart.push='{json}'] \
 *         [-Dstart.steps="tap:Label;type:text;allow;deny;back;scroll:600;wait:2000"] [-Dstart.out=target/screen.png]
 *
 * While the app runs, `link:deep_link_value=activity_tab` opens the app's link with that query, and
 * `push:{"es_title":"Evening flow","es_content":"Twelve minutes"}` delivers a push with that data as FCM does,
 * prints its notification and taps it.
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
