/*
 * Draws a day stepper for a plan. SolteBexSection reads a State holding a SolteBexModel and shows
 * a dimmed placeholder row while it is null. Once loaded, it turns the current and previous list
 * indices into day values and bounds flags and passes them to Stepper. Stepper draws back and
 * forward arrows, each clickable only when its flag is true and shown at half opacity otherwise,
 * with the current-day and total-days labels between them. Below sits a strip that holds a button
 * to jump to the goal day when it differs from the current one. Every click goes through a
 * remembered RatingDayCallback that wraps onIndexChange. Both composables need the theme to
 * provide YogaColors as its extended colors.
 */
package app.mapping3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ThemedIconButton
import buttons.ThemedIconButtonSize
import kotlin.Pair
import app.plan4.SolteBexModel
import app.dialog.YogaColors
import app.rating.RatingDayCallback
import app.ui.strings.LocalizedStrings
import theme.LocalContentColor
import app.effects.TextStyles
import ui.loadingPlaceholder

// Function to create a styled stepper for the personal plan
@Composable
fun Stepper(
    current: Int,
    plan: Int,
    goal: Int,
    onIndexChange: (Int) -> Unit,
    color: Modifier,
    canMoveNext: Boolean,
    canMovePrev: Boolean
) {
    Column(modifier = color) {
        // The cast fails fast: if the theme provides another extended-colors type, or none,
        // composition throws instead of drawing with fallback colors.
        val colors = LocalContentColor.LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Divider(color = colors.divider)
        // A Box is used so the bottom-aligned 32 dp strip below can overlap the lower part of the
        // arrow row instead of being stacked after it.
        Box {
            Row(
                modifier = Modifier.padding(12.dp).padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow gets a click handler only when canMovePrev is true. Its callback
                // carries current, the code 1 and onIndexChange. It is remembered with
                // onIndexChange and current as keys, so it is rebuilt only when either of them
                // changes.
                val finalStyle = if (canMovePrev) {
                    val moveNextLogic = remember(onIndexChange, current) {
                        RatingDayCallback(current, 1, onIndexChange)
                    }
                    Modifier.clickable(onClick = moveNextLogic)
                } else {
                    Modifier
                }
                // A disabled arrow stays in the layout and keeps its spacing, but it is drawn at
                // half opacity and has no click handler.
                val moveBackModifier = if (!canMovePrev) {
                    finalStyle.alpha(0.5f)
                } else {
                    finalStyle
                }
                Icon(
                    painter = painterResource(id = 2131231084),
                    contentDescription = null,
                    modifier = moveBackModifier,
                    tint = colors.iconTint
                )

                // weight(1f) gives the label column all the width left between the two icons,
                // which keeps the arrows at the row's edges.
                Column(
                    modifier = Modifier.weight(1f, fill = true),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Text showing the current day
                    Text(
                        text = LocalizedStrings.resourceWithArgs(
                            2131887377,
                            current.toString()
                        ).asString(),
                        style = TextStyles.withFontStyleItalic(MaterialTheme.typography.h3)
                    )

                    // Text showing the total days
                    Text(
                        text = LocalizedStrings.resourceWithArgs(2131887375, plan.toString()).asString(),
                        color = colors.secondaryText,
                        style = MaterialTheme.typography.caption
                    )
                }

                // The forward arrow follows the same pattern, gated by canMoveNext and carrying
                // the code 2.
                val forwardpaint = if (canMoveNext) {
                    val previousIndexLogic = remember(onIndexChange, current) {
                        RatingDayCallback(current, 2, onIndexChange)
                    }
                    Modifier.clickable(onClick = previousIndexLogic)
                } else {
                    Modifier
                }
                val drawingstyle = if (!canMoveNext) {
                    forwardpaint.alpha(0.5f)
                } else {
                    forwardpaint
                }
                // Icon for moving to the next item
                Icon(
                    painter = painterResource(id = 2131231085),
                    contentDescription = null,
                    modifier = drawingstyle,
                    tint = colors.iconTint
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                Divider(color = colors.divider)

                // No jump button is shown when current equals goal. Otherwise its side follows the
                // comparison. For example, current 5 and goal 2 gives TopStart with a 180° turn,
                // so the button faces left. Current 2 and goal 5 gives TopEnd with no rotation.
                if (current != goal) {
                    // Button for moving to the goal item; placed and turned towards the goal's side
                    val (goalAlignment, moveModifier) = if (current > goal) {
                        Pair(Alignment.TopStart, 180f)
                    } else {
                        Pair(Alignment.TopEnd, 0f)
                    }
                    val goalModifier = Modifier
                        .padding(horizontal = 32.dp)
                        .rotate(moveModifier)
                        .align(goalAlignment)

                    // This callback is keyed on goal instead of current because it carries goal,
                    // along with the code 3.
                    val goalLogic = remember(onIndexChange, goal) {
                        RatingDayCallback(goal, 3, onIndexChange)
                    }

                    // The button's overall size is cut to 32 dp, the strip's height, while the
                    // icon keeps its default size.
                    ThemedIconButton(
                        painter = painterResource(id = 2131231101),
                        onClick = goalLogic,
                        modifier = goalModifier,
                        size = ThemedIconButtonSize(32.dp, ThemedIconButtonSize.Default.iconSize)
                    )
                }
            }
        }
    }
}

// Column for displaying the personal plan and controlling navigation
@Composable
fun SolteBexSection(
    solteBex: State<SolteBexModel?>,
    currentIndex: Int,
    previousIndex: Int,
    onCurrentItemIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Extract personal plan if available
    val plan = solteBex.value
    // While the State value is null, a fixed-height row shaped like the stepper is drawn, and
    // loadingPlaceholder is applied to its whole column.
    if (plan == null) {
        // If there's no personal plan, show a placeholder row
        Column(modifier = modifier.loadingPlaceholder()) {
            // This is the same YogaColors check as in Stepper, so the placeholder also throws when
            // the theme lacks them.
            val colors = LocalContentColor.LocalExtendedColors.current as? YogaColors // For theme colors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Divider(color = colors.divider)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = 2131231084),
                    contentDescription = null,
                    modifier = Modifier.alpha(0.5f),
                    tint = colors.iconTint
                )
                // A flat 150×44 dp box fills the place where the day labels will appear.
                Box(
                    modifier = Modifier
                        .size(150.dp, 44.dp)
                        .background(colors.placeholder, RectangleShape)
                )
                Icon(
                    painter = painterResource(id = 2131231085),
                    contentDescription = null,
                    tint = colors.iconTint
                )
            }
            Divider(color = colors.divider)
        }
    } else {
        // Both currentIndex and previousIndex must be valid indices into plan.days, or the lookups
        // throw. Stepper receives the items' day values, not the indices, so its
        // current-versus-goal comparison works on day numbers.
        val k = plan.days // Get the list of days from the plan
        val yogaDayModel = k[currentIndex].day
        val yogaDayModel1 = k[previousIndex].day
        // With seven days, lastIndex is 6: index 0 disables back, and index 6 disables forward.
        // With a single day, both arrows are disabled.
        val canGoBack = currentIndex > 0
        val canGoForward = currentIndex < k.lastIndex

        // The lambda is remembered with onCurrentItemIndexChange and plan as keys. A new plan
        // instance therefore yields a new lambda, and that makes Stepper rebuild its remembered
        // callbacks.
        val handelfunc = remember(onCurrentItemIndexChange, plan) {
            { idx: Int -> onCurrentItemIndexChange(idx) }
        }

        // The caller's modifier goes into the parameter named color, which Stepper applies to its
        // outer Column.
        Stepper(
            current = yogaDayModel,
            plan = plan.totalDays,
            goal = yogaDayModel1,
            onIndexChange = handelfunc,
            color = modifier,
            canMoveNext = canGoForward,
            canMovePrev = canGoBack
        )
    }
}
