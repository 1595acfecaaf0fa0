/*
 * Builds the screen for choosing a yoga plan. PlanScreen gathers the view model's store state,
 * analytics, navigation and snackbar controller, and hands state plus a start callback to
 * StartPlanContent. StartPlanContent wraps StartPlanLayout in a YogaEditPanel with a title bar and
 * loading flag. When the layout reports a chosen PlanType, the callback travels back into
 * PlanScreen, which logs it and navigates. PlanCard draws one plan as a dimmed image with tag,
 * title, description and optional start button, and rememberPlan maps each PlanType to the data
 * such a card shows.
 */
package app.settings.plan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.plan.PlanScreenSource
import app.button.PrimaryButton
import app.button.model.ButtonContent
import app.common.ObserveAsEvents
import app.common.YogaEditPanel
import app.ui6.YogaUtils
import app.common.rememberAnalyticsTracker
import app.common.rememberViewModel
import app.common.titleTopBar
import app.compose2.TagLabel
import app.di.PlanEntryPoint
import app.dialog.YogaColors
import app.effects.accentStyle
import app.effects.dimmed
import app.effects.titleStyle
import app.layout.isLandscape
import app.navigation.LocalNavController
import app.plan5.ObmeTiaState
import app.plan.ui.ObmeTiaViewModel
import app.navigation.PlanType
import app.theme.LocalExtendedColors
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.LocalizedStrings
import app.ui.strings.UiText
import app.ui.strings.resource
import app.ui.strings.stringResource
import dagger.hilt.android.EntryPointAccessors

/**
 * planType feeds only the screen-opened analytics event, while source is attached to both the
 * opened and the start-plan events.
 */
@Composable
fun PlanScreen(
    planType: PlanType,
    source: PlanScreenSource
) {
    val navController = LocalNavController.current

    // Retrieve the ViewModel
    val viewModel = rememberViewModel<ObmeTiaViewModel>()
    // Delegating with by means every read of state below sees the latest store value, and each new
    // value recomposes the screen.
    val state by viewModel.store.collectAsState()

    // The navigator is provided by the application-wide Hilt entry point
    val entryPoint = EntryPointAccessors.fromApplication(LocalContext.current, PlanEntryPoint::class.java)
    // remember keeps the first navigator for the life of this composition, so recompositions reuse
    // it instead of asking the entry point again.
    val navigator = remember {
        entryPoint.planNavigator()
    }

    val analytics = rememberAnalyticsTracker()
    val snackbarController = LocalSnackbarController.current

    // Handle one-off events emitted by the view model
    ObserveAsEvents(viewModel) { event ->
        handlePlanEvent(event, analytics, navController, navigator, snackbarController, state)
    }

    // Keyed on Unit, so the opened event is logged once when PlanScreen enters composition and
    // again only if it leaves and re-enters.
    LaunchedEffect(Unit) {
        analytics.logPlanScreenOpened(planType, source)
    }

    // The callback logs the selected plan first and then calls navigateToPlanStart with that same
    // plan.
    StartPlanContent(
        state = state,
        onStartNewPlan = { selectedPlan ->
            analytics.logStartNewPlan(selectedPlan, source)
            navController.navigateToPlanStart(selectedPlan)
        }
    )
}

/**
 * Takes state and the callback as plain parameters, so it can be shown without a view model;
 * state.loading becomes the panel's isLoading flag and the layout receives the full state.
 */
@Composable
fun StartPlanContent(
    state: ObmeTiaState,
    onStartNewPlan: (PlanType) -> Unit,
    modifier: Modifier = Modifier
) {
    YogaEditPanel(
        modifier = modifier,
        topBar = titleTopBar(LocalizedStrings(2131886398)),
        isLoading = state.loading
    ) {
        StartPlanLayout(
            state = state,
            onStartNewPlan = onStartNewPlan
        )
    }
}

/**
 * isActive adds the tag and hides the start button; a null onClick makes the card not clickable
 * and also hides the button. Example: isActive false with a handler gives a clickable card plus a
 * button that calls the same handler.
 */
@Composable
fun PlanCard(
    data: PlanCardData,
    isActive: Boolean,
    modifier: Modifier,
    onClick: (() -> Unit)? = null
) {
    // Landscape cards are at least 360 dp wide, portrait ones at least 214 dp; widthIn only sets a
    // minimum, so a parent can still make them wider.
    val cardWidth = if (isLandscape()) 360.dp else 214.dp
    var cardModifier = modifier.widthIn(min = cardWidth)
    // The clickable modifier is chained only when a handler exists, so a display-only card does
    // not react to taps.
    if (onClick != null) {
        cardModifier = cardModifier.clickable(onClick = onClick)
    }
    // BottomCenter pins the text column to the bottom edge of the image.
    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // Dimmed background image so the text on top stays readable
        Image(
            painter = painterResource(data.backgroundRes),
            contentDescription = data.imageContentDescription,
            modifier = Modifier.matchParentSize().dimmed(alpha = 0.4f),
            contentScale = ContentScale.Crop
        )

        // Declared after the image, so it is drawn on top of it inside the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same string resource as PlanItemLambda.TITLE_ITEM.
            if (isActive) {
                TagLabel(text = UiText.stringResource(2131886363))
            }

            // Throws IllegalStateException if the surrounding theme does not provide a YogaColors.
            val titleColors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = data.title.asString(),
                modifier = Modifier.padding(top = 8.dp),
                color = titleColors.textOnImage,
                style = MaterialTheme.typography.displayMedium.titleStyle()
            )

            // Read the same way as titleColors, with the same exception when YogaColors is absent.
            val descriptionColors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Descriptions longer than four lines are cut with an ellipsis, which keeps card
            // heights bounded.
            Text(
                text = data.description.asString(),
                modifier = Modifier.padding(top = 8.dp),
                color = descriptionColors.textOnImage,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodyLarge
            )

            // The start button is only offered for plans that are not active yet
            if (!isActive && onClick != null) {
                // Reuses the card's onClick, so tapping the button or the card body does the same
                // thing; the height is fixed at 38.
                PrimaryButton(
                    content = ButtonContent.Text(UiText.stringResource(2131886397), false),
                    onClick = onClick,
                    modifier = Modifier.padding(top = 10.dp),
                    height = 38,
                    textStyle = MaterialTheme.typography.titleSmall.accentStyle()
                )
            }
        }
    }
}

/**
 * The result is cached per planType and rebuilt only when planType changes. The when is used as a
 * value with no else, so a new PlanType value will not compile until it gets a branch here.
 */
@Composable
fun rememberPlan(planType: PlanType): PlanCardData {
    return remember(planType) {
        when (planType) {
            // Example: CLASSIC gives its own background and description, the title resource that
            // YogaUtils.getPlanTitleRes returns for CLASSIC, and CLASSIC.key as the image
            // description.
            PlanType.CLASSIC -> PlanCardData(
                backgroundRes = 2131231441,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886359),
                imageContentDescription = planType.key
            )
            PlanType.WALL_PILATES -> PlanCardData(
                backgroundRes = 2131231446,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886405),
                imageContentDescription = planType.key
            )
            PlanType.SOFA_YOGA -> PlanCardData(
                backgroundRes = 2131231443,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886371),
                imageContentDescription = planType.key
            )
            // The two chair-yoga variants differ only in their background and description
            // resources.
            PlanType.CHAIR_YOGA_JOHN -> PlanCardData(
                backgroundRes = 2131231440,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886345),
                imageContentDescription = planType.key
            )
            PlanType.CHAIR_YOGA_ANKE -> PlanCardData(
                backgroundRes = 2131231439,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886344),
                imageContentDescription = planType.key
            )
            // Likewise, the two somatic variants share title lookup and key handling and differ
            // only in resources.
            PlanType.SOMATIC_YOGA_FEMALE -> PlanCardData(
                backgroundRes = 2131231445,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886381),
                imageContentDescription = planType.key
            )
            PlanType.SOMATIC_YOGA_MALE -> PlanCardData(
                backgroundRes = 2131231444,
                title = UiText.resource(YogaUtils.getPlanTitleRes(planType)),
                description = LocalizedStrings(2131886388),
                imageContentDescription = planType.key
            )
        }
    }
}
