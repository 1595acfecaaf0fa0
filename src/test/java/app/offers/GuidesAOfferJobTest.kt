package app.offers

import app.AppDriver
import com.android.billingclient.api.StandInStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 16: the debug menu's Guides "Show guides A" opens the guides A offer over the main screen with the
 * offers of its flow screen's products (the guides bundle preselected, each against its crossed-out old
 * price); the buy button opens the store's purchase flow for the selected offer, which does not go through
 * here: the offer stays and no guide is marked purchased.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class GuidesAOfferJobTest : AppDriver() {

    @Test
    fun guidesAOfferBuyEndsUnpaid() = onMainScreen { calls ->
        inDebugMenu("Guides", "Show guides A")
        idle(1000)
        val texts = screenTexts()
        assertTrue(texts.toString(), listOf("Full offer", "Fat burn guide + Nutrition guide", "Nutrition guide",
            "\$10.99", "\$21.99", "\$6.99", "\$9.99").all { it in texts })
        tap("\$6.99")
        idle(500)
        tap("Continue")
        idle(3000)
        assertEquals(listOf("yogago.lifetime.guides.6.99"), StandInStore.LAUNCHED)
        assertTrue(screenTexts().toString(), "Full offer" in screenTexts() && "\$6.99" in screenTexts())
        assertTrue(calls.toString(), calls.none { it.contains("extra_purchases") })
    }
}
