/*
 * Packages a paywall state screen as a parameterless composable lambda: the view, modifier, header
 * taking NavBarInfo, footer, body, banner, overlay, padding and state content slots are captured
 * and forwarded unchanged to PanelLayouts.renderStateContent on each invocation.
 */
package app.billing.purchase

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class StateContentLambda(
    private val viewModel: PaywallView, private val modifier: Modifier,
    private val header: @Composable RowScope.(NavBarInfo) -> Unit, private val footer: @Composable ColumnScope.() -> Unit,
    private val body: @Composable () -> Unit,
    private val banner: @Composable () -> Unit, private val overlay: @Composable () -> Unit,
    private val contentPadding: PaddingValues, private val contentState: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PanelLayouts.renderStateContent(
            viewModel, modifier, header, footer, body, banner,
            overlay, contentPadding, contentState
        )
    }
}
