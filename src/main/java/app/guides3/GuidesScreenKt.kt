/*
 * Shows the guides paywall screen. GuidesScreen takes the Hilt view model, collects its state,
 * sends the start events once and routes one-off effects to navigation and the snackbar.
 * GuidesScaffold turns that state into a list item with a continue button and one GuidesItem per
 * product, and sends clicks back as events. GuidesItem draws a product card whose border, badge
 * and text colors animate as its selection changes.
 */
package app.guides3

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.effects.normalized
import guides.state.GuidesBState.GuideProduct
import app.listitem.ListItem
import app.R
import app.mvi.CollectEffects
import app.ui.components.SelectionIndicator
import guides.state.GuidesBEvent as GuidesBAction
import guides.state.GuidesBState
import guides.state.OnSelectProduct
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.navigation.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import app.ui.modifier.clickableNoRipple

@Composable
fun GuidesScreen() {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recomposition keeps the same view model and its state.
    val viewModel: PaywallViewModel = hiltViewModel()
    // Each new state value recomposes every reader of state below, including the whole scaffold.
    val state by viewModel.state.collectAsState()

    // Read from composition locals, so an ancestor must provide them; both are captured by the
    // effect collector below.
    val navController = LocalNavController.current
    val snackbar = LocalSnackbarController.current

    // Keyed on Unit, so the screen's start (its flow data, then the products) and its shown event are
    // sent once when the screen enters composition, not again on recomposition.
    LaunchedEffect(Unit) {
        // Called in this order in one coroutine, so Start always reaches the view model before
        // ScreenShown.
        viewModel.handleEvent(GuidesBAction.Start)
        viewModel.handleEvent(GuidesBAction.ScreenShown)
    }

    CollectEffects(viewModel) { effect ->
        // The first commit's effect collector: a navigation runs on the controller, an error shows its text in the snackbar.
        (ActionEffectCollector(navController, snackbar, null) as suspend (guides.state.PlaybackViewModel) -> Unit)(effect)
    }

    // The scaffold takes no view model, only the state and handleEvent as a callback, so it can be
    // driven by any state and handler.
    GuidesScaffold(
        state = state,
        onAction = viewModel::handleEvent
    )
}

/**
 * Stateless: every user action leaves through onAction, and what is shown depends only on state.
 */
@Composable
internal fun GuidesScaffold(
    state: GuidesBState,
    onAction: (guides.state.Modifiers) -> Unit,
    modifier: Modifier = Modifier
) {
    // The disclaimer uses the priceText of the first selected guide. If none is selected or the
    // list is empty, an empty string fills the placeholder. For example, with the second of three
    // guides selected, its price goes in. Products are listed in state order, and each click sends
    // OnSelectProduct carrying that guide.
    ListItem(
        title = stringResource(R.string.guides_list_title),
        description = stringResource(R.string.guides_disclaimer, state.guides.firstOrNull { it.isSelected }?.priceText ?: ""),
        isLoading = state.loading,
        leadingContent = {
            ContinueButton(onClick = { onAction(GuidesBAction.ContinueClicked) })
        },
        trailingContent = {
            state.guides.forEach { guide ->
                GuidesItem(guide = guide, onClick = { onAction(OnSelectProduct(guide)) })
            }
        },
        modifier = modifier
    )
}

@Composable
internal fun GuidesItem(
    guide: GuideProduct,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is shared by the clip and the border, so both follow the same 16 dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Animates toward the new target when isSelected flips. The badge background also uses
    // borderColor, so the badge and border change together.
    val borderColor by animateColorAsState(
        if (guide.isSelected) LocalOnBoardingColors.current.accentPrimary else LocalOnBoardingColors.current.backgroundOption
    )
    // Used only for the badge text, which moves from the white to the black text color as the
    // guide becomes selected.
    val textColor by animateColorAsState(
        if (guide.isSelected) LocalOnBoardingColors.current.textMainBlack else LocalOnBoardingColors.current.textMainWhite
    )
    // Modifier order matters here. The clip comes first so the gradient is cut to the rounded
    // shape, the border is drawn over it, and the whole card takes the click.
    Box(
        modifier = modifier
            .clip(shape)
            .background(Brush.verticalGradient(listOf(Color(0x05373636), Color(0xFF484848))))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .clickableNoRipple(onClick = onClick),
    ) {
        // Badge in the top start corner, rounded only at its bottom end
        Text(
            text = stringResource(R.string.guides_item_title, guide.discountPercent),
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 12.dp))
                .background(borderColor)
                .padding(horizontal = 20.dp, vertical = 2.dp)
                .align(Alignment.TopStart),
            color = textColor,
            style = LocalOnBoardingTypography.current.body1.normalized(),
        )
        // Box lays the row over the same area as the badge. The row's 18 dp vertical padding moves
        // its content down from the top edge where the badge sits.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the column all the width the cover image leaves, so long text wraps
            // instead of pushing the image out.
            Column(modifier = Modifier.weight(1f)) {
                // Bottom alignment lines up the indicator, the larger h3 price and the smaller
                // crossed price along their bottom edges.
                Row(
                    modifier = Modifier.padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Fades between the selected and unselected indicator whenever isSelected
                    // changes.
                    Crossfade(targetState = guide.isSelected) { selected ->
                        SelectionIndicator(selected = selected)
                    }
                    Text(
                        text = guide.priceText,
                        style = LocalOnBoardingTypography.current.h3.normalized(),
                    )
                    Text(
                        text = guide.crossedPriceText,
                        color = LocalOnBoardingColors.current.textGrayLight,
                        textDecoration = TextDecoration.LineThrough,
                        style = LocalOnBoardingTypography.current.body2.normalized(),
                    )
                }
                // titleRes is resolved for the current locale. Unlike the price texts, its body1
                // style is used without normalized().
                Text(
                    text = stringResource(guide.titleRes),
                    style = LocalOnBoardingTypography.current.body1,
                )
            }
            // A null contentDescription marks the cover as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(guide.coverImgRes),
                contentDescription = null,
            )
        }
    }
}
