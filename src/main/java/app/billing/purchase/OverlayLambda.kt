/*
 * Draws one of three overlay contents chosen by kind, casting the untyped target, scope and item
 * to the types that branch needs; a kind paired with the wrong target or item fails with a
 * ClassCastException during composition.
 */
package app.billing.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.PlanType
import app.tutorial.PlaybackSettingsKt
import app.tutorial.Screen
import app.mellera.MelleRaPlanState
import app.compose.screen.ScreenComponents
import util.functions.ChannelScope

// kind 0: nav bar close action, kind 1: tutorial step page, else: yoga plan content
internal class OverlayLambda(private val target: Any, private val kind: Int) : @Composable (Any?, Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?, item: Any?) {
        when (kind) {
            0 -> PanelLayouts.renderActionIcon(scope as RowScope, item as NavBarInfo, (target as PaywallView)::onCloseClick)
            1 -> {
                val chan = target as ChannelScope
                val ps = scope as BoxScope
                val step = item as Screen
                // indexOf gives -1 when the step is not in the list, and that value is passed on
                // as is.
                val index = chan.steps.indexOf(step)
                // Remembered on first composition, so later changes to the step list size do not
                // update it; with three steps it stays 2.
                val count = remember { chan.steps.size - 1 }
                PlaybackSettingsKt.SettingsPage(ps, step, index, count, chan::navigateToNextStep, chan::navigateToPreviousStep, null)
            }
            else -> {
                val ys = item as PlanType
                val ws = target as MelleRaPlanState
                // Nothing is drawn while the screen data model is null.
                if (ws.screenDataModel != null) {
                    val mod = Modifier.padding(top = 20.dp)
                    ScreenComponents.ContentSection(ws.screenDataModel, ys, ws.recommendedZenveTec, mod)
                }
            }
        }
    }
}
