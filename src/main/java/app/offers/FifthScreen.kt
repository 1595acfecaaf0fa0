/*
 * Shows a guides offer screen driven by GuidesViewModel. Four of its flows are collected as state:
 * the offer type picks the title, the offer list fills the cards, the plan key marks the selected
 * card, and the modification picks which guides each card names. Everything is laid out in a
 * ListItem whose buy button calls buyProduct. Tapping a card passes that offer's key to
 * onOfferClick. When refreshLoginStateEvents emits, the screen pops itself off the navigation back
 * stack.
 */
package app.offers

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.listitem.ListItem
import app.navigation.LocalNavController
import app.offer.GuidesOffer
import app.onboarding3.GuidesViewModel
import app.onboarding6.GuidesAConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.modifier.clickableNoRipple
import components.OnboardingFooterButton

/**
 * guidesa: the guides A offer (GuidesA_screen) as its composer-level form [PaywallScreen] lays it out, on
 * [GuidesViewModel]: the title of the offer type (FULL or DISCOUNT), the offers of the flow screen's products
 * (the selected one framed), the caption, and the buy button (buyProduct). A purchase unlocks the offer's
 * guides (refreshLoginStateEvents) and closes the offer.
 */
@Composable
fun FifthScreen() {
    val viewModel: GuidesViewModel = hiltViewModel()
    val navController = LocalNavController.current
    val offerType by viewModel.internalEvents.collectAsState()
    val offers by viewModel.selectedOfferEvents.collectAsState()
    // A card is framed only when its key equals this value, so a key that matches no offer leaves
    // every card unframed.
    val selectedKey by viewModel.planEvents.collectAsState()
    val modification by viewModel.modificationState.collectAsState()

    // Keyed on the view model, so collection restarts only if the instance changes. Each emission
    // pops one entry, so two emissions would pop two screens.
    LaunchedEffect(viewModel) {
        viewModel.refreshLoginStateEvents.collect { navController.popBackStack() }
    }

    // Only OfferType.FULL gets the first title; every other type, DISCOUNT included, gets the
    // second. While offers is null the item shows as loading, and orEmpty() draws no cards.
    ListItem(
        title = stringResource(if (offerType == OfferType.FULL) 2131886816 else 2131886807),
        description = stringResource(2131886809),
        isLoading = offers == null,
        leadingContent = {
            OnboardingFooterButton(text = stringResource(2131886133), modifier = Modifier.fillMaxWidth(), onClick = viewModel::buyProduct)
        },
        trailingContent = {
            offers.orEmpty().forEach { offer ->
                GuidesOfferItem(offer, modification, offer.key == selectedKey, onClick = { viewModel.onOfferClick(offer.key) })
            }
        },
    )
}

/** One offer: its guides, its price against the crossed-out compared price, and the saving. */
@Composable
private fun GuidesOfferItem(offer: GuidesOffer, modification: GuidesAConfig.Modification, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalOnBoardingColors.current
    val typography = LocalOnBoardingTypography.current
    // The frame fades between the accent and the option background colors as the selection moves,
    // rather than switching at once.
    val borderColor by animateColorAsState(if (selected) colors.accentPrimary else colors.backgroundOption)
    // Only FAT_BURN_NUTRITION shows offer.guides; any other modification shows guidesModification.
    val guides = if (modification == GuidesAConfig.Modification.FAT_BURN_NUTRITION) offer.guides else offer.guidesModification
    Column(
        modifier = Modifier.fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .clickableNoRipple(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each guide's resource name is joined with " + ", so two guides named A and B read "A +
        // B".
        Text(guides.map { stringResource(it.getGuideName()) }.joinToString(" + "), style = typography.body1, color = colors.textMainWhite)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The compared product's price is struck through and placed before the target price,
            // so the saving is shown against it.
            Text(offer.compareProduct.priceText, style = typography.body1.copy(textDecoration = TextDecoration.LineThrough), color = colors.textGrayLight)
            Text(offer.targetProduct.priceText, style = typography.body1, color = colors.accentPrimary)
            Text(stringResource(R.string.plan_save_percent, offer.discountPercent), style = typography.caption1, color = colors.textMainWhite)
        }
    }
}
