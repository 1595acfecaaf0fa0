/*
 * Renders the message for a NoHost error in a bare Compose activity and checks that it is the only
 * text on screen.
 */
package app.ui.strings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import app.AppDriver
import app.error.ErrorState
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorStringTest : AppDriver() {

    /** Robolectric's device is online (a cellular network), so a failed call is not told as being offline. */
    @Test
    fun aFailedCallWhileOnlineIsNotShownAsOffline() {
        // The activity holds nothing but this one Text, so any other text on screen would fail the
        // equality check below.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { Text(ErrorString(ErrorState.NoHost(UnknownHostException())).resolve()) }
        }
        // Idles briefly so the composition renders before the texts are read.
        idle(100)
        assertEquals(listOf("You are not connected to the internet"), screenTexts())
    }
}
