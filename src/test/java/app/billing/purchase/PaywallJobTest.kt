package app.billing.purchase

import app.AppDriver
import com.android.billingclient.api.StandInStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 14: after "creating your plan" the onboarding paywall shows the store's plans as the code prices them
 * (the priciest per unit is the crossed-out yearly rate, the others' savings against it); Buy on a chosen plan
 * opens the store's purchase flow, which does not go through here: the paywall stays and nobody is signed up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PaywallJobTest : AppDriver() {

    @Test
    fun paywallShowsThePlansAndAnUnpaidPurchaseStaysOnIt() = onPaywall { calls ->
        val texts = screenTexts()
        // $14.99 a month is $179.88 a year; $36.38 a year saves 79% of it, $24.24 a quarter 46%.
        assertTrue(texts.toString(), texts.containsAll(listOf("1\nBilling monthly", "12\n\$179.88 year", "3\n\$179.88 year", "SAVE 79%", "SAVE 46%")))
        play("tap:SAVE 46%;wait:1000;tap:Continue;wait:3000")
        assertEquals(listOf("yogago.np.3.month.24.24"), StandInStore.LAUNCHED)
        assertTrue(screenTexts().toString(), "Continue" in screenTexts() && "SAVE 46%" in screenTexts())
        assertTrue(calls.toString(), calls.none { it.startsWith("POST /sign-up") || it.contains("subscri") })
    }
}
