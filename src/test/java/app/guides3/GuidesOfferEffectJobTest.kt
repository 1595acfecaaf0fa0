package app.guides3

import app.AppDriver
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 16: the guides B offer's effects go through the first commit's ActionEffectCollector. A guide the store
 * already holds (put there by this test) counts as bought on Continue, without a purchase flow, and the offer's
 * navigation effect closes it back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class GuidesOfferEffectJobTest : AppDriver() {

    @Test
    fun ownedGuideClosesTheOffer() = onMainScreen {
        StandInStore.OWNED += Purchase(
            """{"orderId":"GPA.0000-0000-0000-00016","packageName":"com.bralerio","productId":"yogago.lifetime.guides.6.99",""" +
                """"purchaseTime":1765900000000,"purchaseState":0,"purchaseToken":"guide-token","quantity":1,"acknowledged":false}""",
            "signature",
        )
        inDebugMenu("Guides", "Show guides B")
        idle(1000)
        tap("\$6.99")
        idle(1000)
        assertTrue(screenTexts().toString(), "Guides disclaimer \$6.99" in screenTexts())
        tap("Continue")
        idle(3000)
        assertTrue(StandInStore.LAUNCHED.toString(), StandInStore.LAUNCHED.isEmpty())
        assertTrue(screenTexts().toString(), "Continue" !in screenTexts() && "\$6.99" !in screenTexts())
    }
}
