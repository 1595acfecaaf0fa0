/*
 * Composable callable whose variant picks one of four kinds of content: an accent-coloured
 * progress spinner, a centred "Products here" text placeholder, the paywall screen, or
 * ScreenContent with null. The companion holds seven preallocated instances, one for each variant
 * from 0 to 6, so callers share them instead of building new lambdas. Variants 0 and 3 render the
 * same spinner, and 1, 4 and every other value render the same placeholder.
 */
package app.onboarding.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.billing.purchase.rememberPaywallConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.ScreenContent

/**
 * Screen content lambdas for the onboarding paywall, selected by [variant].
 */
class ScreenLambda(val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // The colour is read from LocalOnBoardingColors during composition, so it follows
            // whichever provider encloses the call.
            0 -> CircularProgressIndicator(color = LocalOnBoardingColors.current.accentPrimary)
            1 -> Box(Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
                Text("Products here", style = LocalOnBoardingTypography.current.body1)
            }
            // The paywall gets its configuration from rememberPaywallConfig and its body from the
            // shared PaywallSlots.content slot.
            2 -> PaywallScreen(rememberPaywallConfig(), content = PaywallSlots.content)
            3 -> CircularProgressIndicator(color = LocalOnBoardingColors.current.accentPrimary)
            4 -> Box(Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
                Text("Products here", style = LocalOnBoardingTypography.current.body1)
            }
            5 -> ScreenContent(null)
            else -> Box(Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
                Text("Products here", style = LocalOnBoardingTypography.current.body1)
            }
        }
    }

    /**
     * Each instance holds only its variant, so one instance can be reused wherever that content is
     * needed.
     */
    companion object {
        @JvmField
        val loadingIndicator = ScreenLambda(0)

        @JvmField
        val productsPlaceholder = ScreenLambda(1)

        @JvmField
        val paywallContent = ScreenLambda(2)

        @JvmField
        val secondLoadingIndicator = ScreenLambda(3)

        @JvmField
        val secondProductsPlaceholder = ScreenLambda(4)

        @JvmField
        val screenContent = ScreenLambda(5)

        @JvmField
        val thirdProductsPlaceholder = ScreenLambda(6)
    }
}
