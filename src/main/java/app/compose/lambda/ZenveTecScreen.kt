/*
 * Shows a scrollable list of plan cards, one for each PlanType, and forwards taps to the view
 * model. ZenveTecScreen gets the view model for the screen source, collects its state and hands
 * its one-off effects to handleObmeTiaEffect along with the nav controller and the Android
 * context. PlanContent is stateless: it draws the cards from ChoosePlanState and turns a tap into
 * OnStartPlanClick. PlanCard lays text and an optional button over a cropped background image, and
 * toPlanCardModel maps each PlanType to the image and strings it shows.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.plan.PlanScreenSource
import app.navigation.PlanType
import app.navigation.compose.LocalNavController
import androidx.compose.ui.platform.LocalContext as LocalRouter
import app.plan6.handleObmeTiaEffect
import app.theme.LocalExtendedColors
import app.ui.components.AppButton
import app.ui.components.ButtonContent
import app.ui.components.Label
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.ui.strings.stringResource
import app.theme.AppColors
import app.ui.theme.bold
import app.ui.theme.scrim
import app.ui.theme.semiBold
import app.theme.isLargeScreen as isTablet
import app.mvi.CollectEffects
import app.ui6.ContentPanel
import app.ui6.getPlanTitleRes
import app.ui6.simpleTopBar
import zenvetec.ChoosePlanEvent
import zenvetec.OnStartPlanClick
import zenvetec.ChoosePlanState

@Composable
fun ZenveTecScreen(source: PlanScreenSource) {
    // Assisted creation: Hilt supplies the injected dependencies and the factory adds the source,
    // which the view model attaches to every analytics event it tracks.
    val viewModel = hiltViewModel<ZenveTecViewModel, ZenveTecViewModelFactory> { factory ->
        factory.create(source)
    }

    // Delegated state: each new ChoosePlanState from the view model recomposes the content below.
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    // This is LocalContext under an alias, so the effect handler receives the Android context
    // alongside the nav controller.
    val router = LocalRouter.current

    // Effects sent by the view model arrive here and go to handleObmeTiaEffect. These include the
    // NavigateEffect lambdas that open the confirmation route or pop the back stack.
    CollectEffects(viewModel) { effect ->
        handleObmeTiaEffect(effect, navController, router)
    }

    PlanContent(state = state, onEvent = viewModel::handleEvent)
}

@Composable
fun PlanContent(state: ChoosePlanState, onEvent: (ChoosePlanEvent) -> Unit, modifier: Modifier = Modifier) {
    // state.loading becomes the panel's loading flag, and the view model changes it through
    // setLoading around a plan update.
    ContentPanel(
        modifier = modifier,
        loading = state.loading,
        topBar = simpleTopBar(title = ResourceString(2131886398)),
    ) {
        // verticalScroll comes before padding, so the 16 dp inset scrolls with the cards instead
        // of staying fixed around the viewport.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One card per PlanType entry, in declaration order. Only the saved plan
            // (currentZenveTec) is marked selected, so a card picked but not yet submitted stays
            // unselected.
            PlanType.entries.forEach { zenveTec ->
                PlanCard(
                    data = zenveTec.toPlanCardModel(),
                    selected = zenveTec == state.currentZenveTec,
                    modifier = Modifier.semantics { testTag = zenveTec.key },
                    onClick = { onEvent(OnStartPlanClick(zenveTec)) },
                )
            }
        }
    }
}

@Composable
fun PlanCard(data: PlanCardData, selected: Boolean, modifier: Modifier, onClick: (() -> Unit)? = null) {
    // Cards are at least 360 dp tall on large screens and 214 dp otherwise, and longer text can
    // make them taller.
    val minHeight = if (isTablet()) 360.dp else 214.dp
    var cardModifier = modifier.heightIn(min = minHeight)
    // Without onClick the card only displays: it gets no click handling here and no button further
    // down.
    if (onClick != null) {
        cardModifier = cardModifier.clickable(onClick = onClick)
    }

    // BottomCenter anchors the text column to the card's bottom edge, over the image.
    Box(modifier = cardModifier, contentAlignment = Alignment.BottomCenter) {
        // matchParentSize keeps the image from sizing the Box, so the card's height comes from the
        // minimum height and the text column. Crop fills that area and may trim the image's edges.
        Image(
            painter = painterResource(data.backgroundRes),
            contentDescription = data.imageContentDescription,
            modifier = Modifier.matchParentSize().scrim(alpha = 0.4f),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the selected card gets a label above its title.
            if (selected) {
                Label(text = UiText.stringResource(2131886363))
            }

            // The app colors must be provided by the surrounding theme
            val titleColors = LocalExtendedColors.current as? AppColors
                ?: throw IllegalStateException(
                    "No instance of ${AppColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = data.title.resolve(),
                modifier = Modifier.padding(top = 8.dp),
                color = titleColors.onImage,
                style = MaterialTheme.typography.displayMedium.bold(),
            )

            // This repeats the title's theme lookup, with the same exception if the theme does not
            // provide AppColors.
            val descriptionColors = LocalExtendedColors.current as? AppColors
                ?: throw IllegalStateException(
                    "No instance of ${AppColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Descriptions longer than four lines are cut off with an ellipsis, which keeps the
            // card's height bounded.
            Text(
                text = data.description.resolve(),
                modifier = Modifier.padding(top = 8.dp),
                color = descriptionColors.onImage,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodyLarge,
            )

            // The button shows only on unselected, clickable cards. The selected card keeps its
            // clickable modifier, so tapping it still sends OnStartPlanClick for the saved plan.
            if (!selected && onClick != null) {
                AppButton(
                    ButtonContent.Text(UiText.stringResource(2131886397), false),
                    onClick,
                    Modifier.padding(top = 10.dp),
                    height = 38.dp,
                    textStyle = MaterialTheme.typography.titleSmall.semiBold(),
                )
            }
        }
    }
}

/**
 * remember(this) builds the card data once for each plan type and rebuilds it only when the
 * receiver changes. The when is used as a value, so it must cover every PlanType entry, and a new
 * entry fails to compile until it has a branch here. The key serves as the image's content
 * description and, in PlanContent, as the test tag.
 */
@Composable
fun PlanType.toPlanCardModel(): PlanCardData = remember(this) {
    when (this) {
        // The branches differ only in background image and description. The title always comes
        // from getPlanTitleRes() called on this same plan type.
        PlanType.CLASSIC -> PlanCardData(
            backgroundRes = 2131231441,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886359),
            imageContentDescription = this.key,
        )

        PlanType.WALL_PILATES -> PlanCardData(
            backgroundRes = 2131231446,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886405),
            imageContentDescription = this.key,
        )

        PlanType.SOFA_YOGA -> PlanCardData(
            backgroundRes = 2131231443,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886371),
            imageContentDescription = this.key,
        )

        PlanType.CHAIR_YOGA_JOHN -> PlanCardData(
            backgroundRes = 2131231440,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886345),
            imageContentDescription = this.key,
        )

        PlanType.CHAIR_YOGA_ANKE -> PlanCardData(
            backgroundRes = 2131231439,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886344),
            imageContentDescription = this.key,
        )

        PlanType.SOMATIC_YOGA_FEMALE -> PlanCardData(
            backgroundRes = 2131231445,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886381),
            imageContentDescription = this.key,
        )

        PlanType.SOMATIC_YOGA_MALE -> PlanCardData(
            backgroundRes = 2131231444,
            title = UiText.fromResource(getPlanTitleRes()),
            description = ResourceString(2131886388),
            imageContentDescription = this.key,
        )
    }
}
