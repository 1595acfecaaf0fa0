package app.billing.purchase

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Job 14: the in-app unlock paywall (debug menu Billing "Show internal unlock", the server's unlock_internal_2)
 * shows the billing stand-in's three plans, each saving measured against the priciest per week; its Buy goes
 * through the billing flow, whose unpaid answer the code meets with its message and the promo offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class InAppUnlockJobTest : AppDriver() {

    @Test
    fun unlockShowsThePlansAndBuyEndsUnpaid() {
        debug.DebugMode.debugFlow.value = true
        onMainScreen { calls ->
            val menu = openMenuSection("Billing")
            tapInMenu(menu, "Show internal unlock")
            menu.dialog!!.onBackPressed()
            idle(4000)
            assertTrue(calls.toString(), "GET /screens/unlock_internal_2 -> 200" in calls)
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf(
                "\$14.99", "\$3.50", "Save 79%", "\$36.38", "\$0.70", "Save 46%", "\$24.24", "\$1.86")))
            tap("Restore")
            idle(3000)
            assertEquals("No purchases", ShadowToast.getTextOfLatestToast())
            assertTrue(calls.toString(), "GET /screens/unlock_promo_2 -> 200" in calls)
        }
    }
}
