/*
 * Draws a scrollable, horizontally padded column for a completed plan: top spacing that depends on
 * the banner, an empty-state block, the plan result, and the fitness level options, which send the
 * user's selection to the caller's onAction callback. All data comes from constructor values, so
 * showing a changed state takes a new instance.
 */
package app.plan3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.AppLocals
import app.fitness.result.showResult
import components.EmptyStateContent
import components.FitnessLevelOptions
import ui.complete.PlanCompleteState
import ui.complete.PlanStatsInfoModel

class PlanSelectionContent(
    private val showBanner: Boolean,
    private val plan: PlanCompleteState,
    private val onAction: (Any) -> Unit
) {
    @Composable
    fun Content() {

        Box(
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {

            // Scrolling is set on the column, so content taller than the screen scrolls, while the
            // outer Box only places it at the top start.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = AppLocals.current.defaultHorizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )
            {

                // Extra top space when the banner is shown above the content
                if (showBanner) {
                    // The padding and the height add up to 80 dp plus 16 dp, which leaves 96 dp of
                    // space, against 16 dp when there is no banner.
                    Spacer(modifier = Modifier.padding(top = 80.dp).height(16.dp))
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }


                EmptyStateContent(null)


                Spacer(modifier = Modifier.height(20.dp))


                val planInfo = plan.planInfo
                // PlanStatsInfoModel.ZERO counts as having no stats, so showResult receives null
                // instead of an all-zero result.
                showResult(
                    planInfo = if (planInfo == PlanStatsInfoModel.ZERO) null else planInfo,
                    fitnessLevel = plan.fitnessLevel,
                    wellDoneText = plan.wellDoneText,
                    planUpdate = null
                )


                Spacer(modifier = Modifier.weight(1f))


                Spacer(modifier = Modifier.height(32.dp))


                // Only the user-selected level callback is wired to onAction, and the general
                // action callback is left null.
                FitnessLevelOptions(
                    fitnessLevel = plan.fitnessLevel,
                    onAction = null,
                    onUserSelectedLevel = onAction
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }

    }
}
