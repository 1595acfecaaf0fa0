/*
 * Provides two shared composable text renderers chosen by kind: the caption instance draws its
 * String argument through PanelLayouts with no modifier, while the button label instance ignores
 * its argument and shows a fixed string resource centered on one line in the disclaimer style.
 */
package app.billing.purchase

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.onboarding.paywall.Disclaimer

private class TextContent(val kind: Int) : @Composable (Any?) -> Unit {
        companion object {
            val caption: TextContent = TextContent(0)
            val buttonLabel: TextContent = TextContent(1)
        }
        @Composable
        override fun invoke(arg: Any?) {
            when (kind) {
                0 -> {
                    // The cast throws if the caption is given anything but a String.
                    val text = arg as String
                    val m: Modifier? = null
                    PanelLayouts.renderCaption(text, m)
                }
                else -> {
                    val str = stringResource(2131886991)
                    val align = TextAlign.Center
                    val style = Disclaimer.defaultDisclaimerStyle.current.textStyle
                    Text(str, textAlign = align, maxLines = 1, style = style)
                }
            }
        }
    }
