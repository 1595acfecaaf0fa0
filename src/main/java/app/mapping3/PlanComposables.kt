/*
 * Draws parts of the plan screen in Compose: a shimmering skeleton for loading, a header row for
 * each plan day, and a screen wrapper that cross-fades between models. Every themed color is read
 * from LocalExtendedColors, and each read throws IllegalStateException when the value is not
 * ExtendedColors. These composables therefore need an ExtendedMaterialTheme-style provider above
 * them. PlanChip passes expanded content to PlanChipDetails, and SolteBexScreen passes each model
 * to SolteBexContent.
 */
package app.mapping3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.home2.HomeState
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItemModel
import app.plan4.PlanStatus
import app.skeleton.shimmer
import app.theme.LocalExtendedColors
import app.typography.titleStyle
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

// Loading placeholder made of plain colored blocks.
@Composable
fun PlanHeader(
    modifier: Modifier = Modifier
) {
    // The shimmer modifier sits on the outer Column, so it wraps every block below instead of
    // being set block by block.
    Column(modifier = modifier.shimmer()) {
        // The as? cast gives null for any other type, and the elvis then throws, so composition
        // stops here instead of drawing without theme colors.
        val dividerColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Divider(color = dividerColors.divider)

        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Padding comes before size, so the 123 × 28 dp block is moved 16 dp from the start and 22
        // dp from the top without being shrunk.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp)
                .size(123.dp, 28.dp)
                .background(titleColors.skeletonPrimary)
        )

        val cardColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Modifier order sets the geometry. After the 10 dp top and 16 dp side insets, the column
        // is 312 dp tall. The bottom 30 dp of that is applied before background, so it stays
        // uncolored and the filled block is 282 dp high. The children then sit inside a further 16
        // dp side inset and 46 dp bottom inset.
        Column(
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 16.dp)
                .height(312.dp)
                .padding(bottom = 30.dp)
                .background(cardColors.skeletonPrimary)
                .padding(horizontal = 16.dp)
                .padding(bottom = 46.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            val imageColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Arrangement.Bottom stacks the three bars at the foot of the block: 62 + (12 + 34) +
            // (12 + 34) = 154 dp. The top of that stack lands 282 − 46 − 154 = 82 dp below the
            // block's top edge.
            Spacer(
                modifier = Modifier
                    .size(311.dp, 62.dp)
                    .background(imageColors.skeletonSecondary)
            )

            val firstLineColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(289.dp, 34.dp)
                    .background(firstLineColors.skeletonSecondary)
            )

            val secondLineColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(149.dp, 34.dp)
                    .background(secondLineColors.skeletonSecondary)
            )
        }
    }
}


/**
 * Header for one plan day, made of a title, an optional clickable icon and an animated details
 * section. onClick is attached only to the icon, so it can fire only for a started day that is not
 * today.
 */
@Composable
fun PlanChip(
    day: SolteBexDayModel,
    isToday: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isStarted = day.isStarted
    // The branches are checked in order, so getFirstItem() is called only for a day that has not
    // started. For example, isStarted = true and isToday = false stops at the second value and
    // never looks at the items. A day that has not started and whose first item is not
    // PlanStatus.Finished falls through to the last value.
    val title = D3_2.e(
        UiText.Companion,
        if (isStarted && isToday) 2131887385
        else if (isStarted) 2131887389
        else if (day.getFirstItem().status is PlanStatus.Finished) 2131887402
        else 2131887403
    )

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title.asString(),
                style = titleStyle(MaterialTheme.typography.c)
            )

            // This is the exact case where the details below are hidden for a started day. A
            // started day therefore gets either this icon or the expanded details, never both.
            if (day.isStarted && !isToday) {
                val iconColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Icon(
                    painter = painterResource(2131231171),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onClick),
                    tint = iconColors.iconTint
                )
            }
        }

        // When isStarted && isToday changes, the details animate in or out instead of appearing at
        // once.
        androidx.compose.animation.AnimatedVisibility(
            visible = day.isStarted && isToday,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            PlanChipDetails(
                isToday = isToday,
                isSelected = isSelected,
                day = day
            )
        }
    }
}

/**
 * A change of state.model fades the old content out and the new content in, while the callbacks
 * and showCompletionDate pass straight through.
 */
@Composable
fun SolteBexScreen(
    state: HomeState.SolteBex,
    showCompletionDate: Boolean,
    onClick: (day: SolteBexDayModel, item: SolteBexItemModel) -> Unit,
    onStartNewPlan: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier
) {
    // During the fade the outgoing frame keeps its old model but gets the current state, so
    // SolteBexContent must not assume state.model equals model.
    Crossfade(
        targetState = state.model,
        modifier = modifier,
        label = "personal_plan_skeleton"
    ) { model ->
        SolteBexContent(
            model = model,
            state = state,
            showCompletionDate = showCompletionDate,
            onInfoClick = onInfoClick,
            onStartNewPlan = onStartNewPlan,
            onClick = onClick
        )
    }
}
