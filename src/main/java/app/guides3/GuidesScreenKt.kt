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
import app.navigation.LocalNavController
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingTypography
import app.ui.snackbar.LocalSnackbarController
import app.ui6.ComposeComponents
import app.ui6.clickableNoRipple

@Composable
fun GuidesScreen() {
    val viewModel: PaywallViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    val navController = LocalNavController.current
    val snackbar = LocalSnackbarController.current

    // Keyed on Unit, so effect handling starts once when the screen enters composition and is not
    // restarted on recomposition. It is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.handleEffects()
    }

    ComposeComponents.LaunchedEffectHelper(viewModel) { effect ->
        handleGuidesEffect(effect, navController, snackbar)
    }

    GuidesScaffold(
        state = state,
        onAction = viewModel::handleEvent
    )
}

@Composable
fun GuidesScaffold(
    state: GuidesBState,
    onAction: (GuidesBAction) -> Unit,
    modifier: Modifier = Modifier
) {
    ListItem(
        title = stringResource(R.string.guides_list_title),
        description = stringResource(R.string.guides_disclaimer, state.guides.firstOrNull { it.isSelected }?.priceText ?: ""),
        isLoading = state.isProcessing,
        leadingContent = {
            ContinueButton(onClick = { onAction(GuidesBAction.ContinueClicked) })
        },
        trailingContent = {
            state.guides.forEach { guide ->
                GuidesItem(guide = guide, onClick = { onAction(GuidesBAction.GuideSelected(guide)) })
            }
        },
        modifier = modifier
    )
}

@Composable
fun GuidesItem(
    guide: GuideProduct,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(16.dp)
    // The border and badge colours animate on selection change. The badge background reuses
    // borderColor, so the two always match.
    val borderColor by animateColorAsState(
        if (guide.isSelected) OnBoardingColors.accentPrimary else OnBoardingColors.backgroundOption
    )
    val textColor by animateColorAsState(
        if (guide.isSelected) OnBoardingColors.textOnAccent else OnBoardingColors.textPrimary
    )
    // Clip comes before background so the gradient is cut to the rounded shape. The border uses
    // the same shape so it lines up with the clipped edge.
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
            text = stringResource(R.string.guides_item_title, guide.title),
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 12.dp))
                .background(borderColor)
                .padding(horizontal = 20.dp, vertical = 2.dp)
                .align(Alignment.TopStart),
            color = textColor,
            style = OnBoardingTypography.body1.normalized(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 makes the text column take the remaining width, leaving the image at its
            // own size at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Fades between the selected and unselected indicator instead of swapping it
                    // abruptly.
                    Crossfade(targetState = guide.isSelected) { selected ->
                        SelectionIndicator(isSelected = selected)
                    }
                    Text(
                        text = guide.priceText,
                        style = OnBoardingTypography.h3.normalized(),
                    )
                    // The old price is struck through beside the current price.
                    Text(
                        text = guide.oldPriceText,
                        color = OnBoardingColors.textSecondary,
                        textDecoration = TextDecoration.LineThrough,
                        style = OnBoardingTypography.body2.normalized(),
                    )
                }
                Text(
                    text = stringResource(guide.nameRes),
                    style = OnBoardingTypography.subtitle1,
                )
            }
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(guide.imageRes),
                contentDescription = null,
            )
        }
    }
}
