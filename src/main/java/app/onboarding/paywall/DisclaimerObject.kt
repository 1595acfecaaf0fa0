package app.onboarding.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** The disclaimer's style local and its remember under the Disclaimer name its callers use. */
object Disclaimer {
    @JvmField
    val defaultDisclaimerStyle: ProvidableCompositionLocal<TermsContent> =
        app.onboarding.paywall.defaultDisclaimerStyle

    @Composable
    fun rememberDisclaimer(borderColor: Long, textStyle: TextStyle): TermsContent =
        app.onboarding.paywall.rememberDisclaimer(borderColor, textStyle)
}
