package app.guides3

import app.AppDriver
import com.android.billingclient.api.StandInStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 16: the debug menu's Guides "Show guides B" opens the guides B offer over the main screen with the
 * store's guide products of its flow screen (the bundle preselected, each against its crossed-out old price);
 * Continue opens the store's purchase flow for the selected guide, which does not go through here: the offer
 * stays and no guide is marked purchased.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class GuidesOfferJobTest : AppDriver() {

    @Test
    fun guidesOfferBuyEndsUnpaid() = onMainScreen { calls ->
        inDebugMenu("Guides", "Show guides B")
        idle(1000)
        val texts = screenTexts()
        assertTrue(texts.toString(), listOf("\$10.99", "\$21.99", "\$6.99", "\$9.99", "Guides disclaimer \$10.99").all { it in texts })
        tap("\$6.99")
        idle(1000)
        assertTrue(screenTexts().toString(), "Guides disclaimer \$6.99" in screenTexts())
        tap("Continue")
        idle(3000)
        assertEquals(listOf("yogago.lifetime.guides.6.99"), StandInStore.LAUNCHED)
        assertTrue(screenTexts().toString(), "Continue" in screenTexts() && "\$6.99" in screenTexts())
        assertTrue(calls.toString(), calls.none { it.contains("extra_purchases") })
    }
}
