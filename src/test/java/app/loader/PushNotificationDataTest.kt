/*
 * Checks how kotlinx.serialization decodes PushNotificationData: a full payload read back from an
 * Intent extra, and a payload with only interactionId, which must throw.
 */
package app.loader

import android.content.Intent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push payload that SplashActivity reads from the "arg_notification_data" extra. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationDataTest {

    /**
     * Explicit nulls for screen and externalLink must be accepted, and deeplinkData leaves out
     * additionalData.
     */
    private val payload = """{"interactionId":"i1","pushTitle":"Time","pushText":"Go","pushCategory":"reminder",
        "screen":null,"deeplinkData":{"screen":"quiz_start","data":"42"},
        "analyticsParams":{"campaign":"c"},"externalLink":null}"""

    @Test
    fun decodesTheExtraThatSplashReads() {
        val intent = Intent().putExtra("arg_notification_data", payload)
        // The string is read back from the Intent, as SplashActivity reads it, before decoding.
        val data = Json.decodeFromString(PushNotificationData.serializer(), intent.getStringExtra("arg_notification_data")!!)
        assertEquals("quiz_start", data.deeplinkData!!.screen)
        assertEquals("42", data.deeplinkData!!.data)
        // Absent from the JSON, so decoding only succeeds if the field has a default, and that
        // default is null.
        assertNull(data.deeplinkData!!.additionalData)
        assertEquals(mapOf("campaign" to "c"), data.analyticsParams)
    }

    @Test(expected = SerializationException::class)
    fun aPayloadWithoutItsRequiredFieldsIsRefused() {
        // Only interactionId is given, so any field without a default makes the decoder throw.
        Json.decodeFromString(PushNotificationData.serializer(), """{"interactionId":"i1"}""")
    }
}
