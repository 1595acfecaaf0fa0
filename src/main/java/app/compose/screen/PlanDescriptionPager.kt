package app.compose.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.button.OutlinedChip
import app.dialog.YogaColors
import app.mellera.ContinueEvent
import app.mellera.MelleRaPlanState
import app.navigation.PlanType
import app.theme.LocalExtendedColors
import app.theme.LocalYogaPaddings
import app.ui.strings.UiText
import app.ui6.PlanTypeTexts
import mvi.Event

/**
 * The plan description's body, as the first commit's composer-level PlanTabContent and
 * WorkoutListItemContent draw it: the row of plan tabs (a tap selects the plan and scrolls its tab
 * into view, ItemClickAction), the selected plan's content below it, and over a fade at the
 * bottom the button that goes on with the selected plan (ContinueEvent).
 */
@Composable
fun PlanDescriptionPager(state: MelleRaPlanState, onEvent: (Event) -> Unit) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val paddings = LocalYogaPaddings.current
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            LazyRow(Modifier.padding(top = 12.dp).fillMaxWidth().height(50.dp), state = listState) {
                itemsIndexed(state.types) { index, type ->
                    // In the general male flow the classic plan has its own title.
                    val title = if (state.showGeneralMaleFlow && type == PlanType.CLASSIC) UiText.resource(2131886362)
                    else UiText.resource(PlanTypeTexts.planTitleRes(type))
                    AnimatedBackgroundLabel(
                        text = title,
                        isVisible = state.selectedZenveTec == type,
                        onClick = { ItemClickAction(scope, { event: Any? -> onEvent(event as Event) }, type, listState, index).invoke() },
                        modifier = Modifier.padding(
                            start = if (index == 0) paddings.defaultHorizontalPadding else 6.dp,
                            end = if (index == state.types.lastIndex) paddings.defaultHorizontalPadding else 0.dp,
                        ),
                    )
                }
            }
            AnimatedContent(state.selectedZenveTec, label = "plan_tab_content_animated_state") { type ->
                // Nothing is drawn until the view model has built the plan's content.
                state.screenDataModel?.let { model ->
                    ContentSection(model, type, state.recommendedZenveTec, Modifier.padding(top = 20.dp))
                }
            }
        }
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration",
            )
        Box(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(88.dp).background(
                Brush.verticalGradient(listOf(Color.Transparent, colors.background.copy(alpha = 0.8f), colors.background.copy(alpha = 0.9f))),
            ),
        )
        OutlinedChip(
            UiText.resource(2131886396),
            { onEvent(ContinueEvent) },
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = paddings.horizontalPadding).padding(bottom = 32.dp),
        )
    }
}
