package app.debug.settings

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Job 58: the debug menu's Billing: consume products asks the billing stand-in (nothing is owned), the
 * promo offer opens the promo paywall over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BillingJobTest : AppDriver() {

    @Test
    fun promoOfferOpensThePromoPaywall() {
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the main
        // screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ -> job() }
    }

    private fun job() {
        val menu = openMenuSection("Billing")
        tapInMenu(menu, "Consume products")
        idle(2000)
        assertEquals("You have not bought purchases", ShadowToast.getTextOfLatestToast())
        val before = screenTexts()
        tapInMenu(menu, "Show promo offer")
        menu.dialog!!.onBackPressed()
        idle(4000)
        // The promo screen of the server's flow offers its one product, the year at $36.38.
        assertTrue(screenTexts().toString(), screenTexts() != before && "\$36.38" in screenTexts())
    }
}
