/*
 * Builds a plan picker in Compose: OfferList takes three offers by fixed position and stacks them
 * above a column of benefit bullets. Each offer goes inside ExpandableSection, which draws a
 * rounded card with a save-percent badge and a radio icon, and animates their colors as selection
 * changes. No selection state is kept here: each card compares its offer's key with the
 * selectedOfferKey passed in, and a click hands the offer back through the callback. PriceRow
 * places a struck-through price beside an accented one, and OfferContent stacks a title block
 * above that row.
 */
package app.offers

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.PaddingModifiers
import app.dispatch.windowPadding
import app.effects.withFontStyleNormal
import app.offer.GuidesOffer
import app.offer.guide.guideNames
import app.onboarding6.GuidesAConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalTypography
import app.ui.ReferenceCallback
import app.ui6.TitleWithSubtitle
import app.ui6.clickableNoSelectionRipple

/**
 * The list must hold at least three offers, or the index reads throw IndexOutOfBoundsException,
 * and any offers past the third are ignored. A card counts as selected only when its key equals
 * selectedOfferKey. So a key that matches no offer leaves every radio unchecked, and offers that
 * share a key are selected together.
 */
@Composable
fun OfferList(
    offerSet: List<GuidesOffer>,
    selectedOfferKey: String,
    modification: GuidesAConfig.Modification,
    onOfferClick: ReferenceCallback,
    modifier: Modifier,
) {
    // The labels are tied to list positions, not to anything in the offer. Reordering the list
    // therefore pairs each offer with a different label.
    val offerOneYear = offerSet[0]
    val offerThreeMonths = offerSet[1]
    val offerNoDiscount = offerSet[2]
    Column(
        modifier = modifier
            .windowPadding(PaddingModifiers.current())
            .padding(top = 32.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the first offer takes its title and subtitle from guideNames; the other two get
        // fixed string labels.
        OfferItem(
            selected = offerOneYear.key == selectedOfferKey,
            offer = offerOneYear,
            modification = modification,
            onClick = onOfferClick,
            modifier = Modifier.fillMaxWidth()
        )
        LabeledOfferItem(
            selected = offerThreeMonths.key == selectedOfferKey,
            label = stringResource(R.string.do_once_twice_a_month),
            offer = offerThreeMonths,
            modification = modification,
            onClick = onOfferClick,
            modifier = Modifier.fillMaxWidth()
        )
        LabeledOfferItem(
            selected = offerNoDiscount.key == selectedOfferKey,
            label = stringResource(R.string.do_once_a_month),
            offer = offerNoDiscount,
            modification = modification,
            onClick = onOfferClick,
            modifier = Modifier.fillMaxWidth()
        )
        // Padding modifiers apply in order, so the top gap comes before the 36dp inset on each
        // side.
        WeekDaysRow(modifier = Modifier.padding(top = 16.dp).padding(horizontal = 36.dp))
    }
}

@Composable
fun OfferItem(
    selected: Boolean,
    offer: GuidesOffer,
    modification: GuidesAConfig.Modification,
    onClick: ReferenceCallback,
    modifier: Modifier,
) {
    // The pair returned by guideNames is split into its two parts, so the heading changes with
    // modification as well as with the offer.
    val (title, subtitle) = guideNames(modification, offer = offer)
    // The offer's discount percent becomes the badge number, and the click lambda passes this
    // offer back to the caller.
    ExpandableSection(
        count = offer.discountPercent,
        selected = selected,
        onClick = { onClick(offer) },
        modifier = modifier,
    ) {
        PlanStepContent(title = title, subtitle = subtitle, offer = offer)
    }
}

@Composable
fun LabeledOfferItem(
    selected: Boolean,
    offer: GuidesOffer,
    modification: GuidesAConfig.Modification,
    label: String,
    onClick: ReferenceCallback,
    modifier: Modifier,
) {
    ExpandableSection(
        count = offer.discountPercent,
        selected = selected,
        onClick = { onClick(offer) },
        modifier = modifier,
    ) {
        // Unlike OfferItem, this card hands the label and modification on to LabeledPlanContent
        // and never calls guideNames itself.
        LabeledPlanContent(label = label, modification = modification, offer = offer)
    }
}

/**
 * The Box stacks its children in call order: the badge at the top end, then the content, then the
 * radio icon at the bottom end. Each later child is drawn over the earlier ones wherever they
 * overlap.
 */
@Composable
fun ExpandableSection(
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    val colors = LocalOnBoardingColors.current
    // Border and label background share this color
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) colors.accentPrimary else colors.backgroundOption
    )
    // Text goes dark on the accent fill when selected and light on the plain option fill
    // otherwise, which keeps the badge text readable in both states.
    val contentColor by animateColorAsState(
        targetValue = if (selected) colors.textMainBlack else colors.textMainWhite
    )
    // Clipping comes first, so the background and the click area both follow the 16dp rounded
    // shape. The border then traces the same outline in the animated color.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.backgroundSecondary)
            .border(1.dp, backgroundColor, shape)
            .clickableNoSelectionRipple(onClick = onClick),
    ) {
        val typography = LocalTypography.current
        // The count is formatted into plan_save_percent; for example, 40 fills that string's
        // placeholder with 40. Rounding only the bottom-start corner lets the badge sit flush in
        // the card's top-right corner, which the outer clip rounds.
        Text(
            text = stringResource(R.string.plan_save_percent, count),
            modifier = Modifier
                .clip(RoundedCornerShape(bottomStart = 12.dp))
                .background(backgroundColor)
                .padding(horizontal = 20.dp, vertical = 2.dp)
                .align(Alignment.TopEnd),
            color = contentColor,
            style = withFontStyleNormal(typography.body3),
        )
        content()
        // The radio image is decorative, so its contentDescription is null. It is drawn last, so
        // it always sits above the content.
        Image(
            painter = painterResource(
                id = if (selected) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked
            ),
            contentDescription = null,
            modifier = Modifier.padding(6.dp).align(Alignment.BottomEnd),
        )
    }
}

/**
 * Draws the bullet icon and then the text, with 12dp between them, centered vertically so a taller
 * line of text stays level with the icon.
 */
@Composable
fun BulletPoint(text: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_bullet),
            contentDescription = null,
        )
        val typography = LocalTypography.current
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = LocalOnBoardingColors.current.textMainWhite,
            style = typography.body3,
        )
    }
}

/**
 * Always shows the same three benefit strings, 4dp apart.
 */
@Composable
fun WeekDaysRow(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        BulletPoint(stringResource(R.string.offer_benefit_first), Modifier.fillMaxWidth())
        BulletPoint(stringResource(R.string.offer_benefit_second), Modifier.fillMaxWidth())
        BulletPoint(stringResource(R.string.offer_benefit_third), Modifier.fillMaxWidth())
    }
}

/**
 * Both texts align on their first baseline, so the two text styles share one baseline instead of
 * aligning by their tops.
 */
@Composable
fun PriceRow(text: String, accentText: String, modifier: Modifier) {
    Row(modifier = modifier) {
        val colors = LocalOnBoardingColors.current
        val typography = LocalTypography.current
        val textColor = colors.textMainWhite
        // The strike line is drawn behind the glyphs in the text color across the full measured
        // width at half height; for example, a text box 20px tall puts the line at y = 10.
        Text(
            text = text,
            modifier = Modifier
                .alignBy(FirstBaseline)
                .drawBehind {
                    // Strike the text through
                    drawLine(
                        color = textColor,
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        strokeWidth = 1.dp.toPx(),
                    )
                },
            color = textColor,
            style = withFontStyleNormal(typography.body2),
        )
        // The 18dp start padding is applied after the baseline alignment, so it spaces the accent
        // price away from the struck-through one.
        Text(
            text = accentText,
            modifier = Modifier
                .alignBy(FirstBaseline)
                .padding(start = 18.dp),
            color = colors.accentPrimary,
            style = withFontStyleNormal(typography.subtitle1),
        )
    }
}

/**
 * The 72dp start indent moves the price row in from the card edge, and the 16dp bottom padding
 * leaves space at the foot of the card.
 */
@Composable
fun OfferContent(
    title: String,
    subtitle: String,
    text: String,
    accentText: String,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        TitleWithSubtitle(title, subtitle)
        PriceRow(
            text = text,
            accentText = accentText,
            modifier = Modifier.padding(start = 72.dp, end = 20.dp, bottom = 16.dp),
        )
    }
}
