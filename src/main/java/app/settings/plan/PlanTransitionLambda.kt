/*
 * Supplies one content lambda for animated content keyed by PlanTransitionState. The loading and
 * error states each draw a DefaultIcon with their own title and formatted message, 32 dp above
 * what follows, and the spacer state draws a blank 1 dp full-width line.
 */
package app.settings.plan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.DefaultIcon
import app.ui.strings.UiText
import app.ui.strings.formattedResource
import app.ui.strings.resource

object PlanTransitionLambda {

    /**
     * The when has no else, so every PlanTransitionState value needs a branch here.
     */
    @JvmField
    val CONTENT: @Composable AnimatedContentScope.(PlanTransitionState) -> Unit = {
        when (it) {
            PlanTransitionState.LOADING -> {
                val modifier = Modifier.padding(bottom = 32.dp)
                DefaultIcon(UiText.resource(2131887492), formattedResource(2131887491), modifier)
            }

            PlanTransitionState.ERROR -> {
                val modifier = Modifier.padding(bottom = 32.dp)
                DefaultIcon(UiText.resource(2131887490), formattedResource(2131887489), modifier)
            }

            // Takes 1 dp of height across the full width and draws nothing.
            PlanTransitionState.SPACER -> {
                Spacer(Modifier.height(1.dp).fillMaxWidth())
            }
        }
    }
}
