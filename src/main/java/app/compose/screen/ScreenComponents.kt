/*
 * Builds the Compose UI for the plan description screen. ViewModelScreen gets a view-model factory
 * through a Hilt entry point and creates the view model. It sends every effect to the navigator,
 * collects state, and sends system back presses to the view model as BackClicked.
 * PlanDescriptionScreenContent wraps PlanDescriptionPager in an AppScreen with a back-icon top
 * bar. ContentSection draws one plan page: a header image with a gradient, an optional badge, a
 * title and subtitle, then a heading and three cards. AnimatedBackgroundLabel is a clickable chip
 * whose color tracks its selected flag.
 */
package app.compose.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cards.Badge
import androidx.compose.ui.res.stringResource
import app.ui6.AppScreen
import components.TextCardWithIcon
import components.navigationIcon
import components.topBar
import dagger.hilt.android.EntryPointAccessors
import device.isTablet
import zenlato.PlanDescriptionEntryPoint
import app.theme.LocalExtendedColors
import mvi.CollectEffects
import mvi.Event
import navhost.LocalNavController
import navigation.LocalNavigator
import app.navigation.PlanType
import app.mellera.ScreenDataModel
import app.mellera.MelleRaPlanState
import app.mellera.MelleRaEvent
import text.LocalizedText
import app.ui.strings.UiText
import app.theme.LocalYogaPaddings
import app.dialog.YogaColors
import app.effects.TextStyles

/**
 * Plan description content: header image with title, followed by the card list.
 */
@Composable
fun ContentSection(
    item: ScreenDataModel,
    planType: PlanType,
    recommendedPlanType: PlanType,
    modifier: Modifier,
) {
    // The whole page scrolls vertically, and the scroll state is remembered per composition. The
    // test tag comes from planType.key, so each plan's page can be found by its own key.
    Column(
        modifier = modifier
            .semantics { testTag = planType.key }
            .fillMaxSize()
            .padding(horizontal = LocalYogaPaddings.current.horizontal)
            .verticalScroll(rememberScrollState()),
    ) {
        // Height comes from the width divided by the ratio. A 720dp-wide tablet header is about
        // 355dp tall (720 / 2.028169), while a 360dp-wide phone header is about 390dp tall (360 /
        // 0.92394364), so on phones the header is taller than it is wide.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (isTablet()) 2.028169f else 0.92394364f),
        ) {
            // When the model has no drawableRes, a fixed drawable is used instead. Crop fills the
            // whole box and trims whatever overflows, so the image always covers the header.
            Image(
                painter = painterResource(item.image.drawableRes ?: 2131231116),
                contentDescription = item.image.contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Dark gradient over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.05f),
                                Color.Black.copy(alpha = 0.5f),
                                Color.Black.copy(alpha = 0.6f),
                            ),
                        ),
                    ),
            )
            // This Column is declared after the image and the gradient, so it is painted on top of
            // both. It is pinned to the bottom-start corner of the header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.BottomStart),
            ) {
                // The badge shows only on the page whose plan type equals the recommended one, so
                // at most one page of the pager carries it.
                if (recommendedPlanType == planType) {
                    Badge(text = stringResource(2131887428))
                }
                val title = item.title.asString()
                val titleStyle = TextStyles.title(MaterialTheme.typography.h2)
                MaterialTheme.colors
                // The current LocalExtendedColors value must be a YogaColors. Any other value,
                // including null, makes this composition throw IllegalStateException, and every
                // color lookup in this file follows the same rule.
                val titleColors = LocalExtendedColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 12.dp),
                    color = titleColors.onImage,
                    style = titleStyle,
                )
                val subtitle = item.subtitle.asString()
                val subtitleStyle = TextStyles.body(MaterialTheme.typography.body2)
                MaterialTheme.colors
                val subtitleColors = LocalExtendedColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                Text(
                    text = subtitle,
                    color = subtitleColors.onImage,
                    style = subtitleStyle,
                )
            }
        }
        // The heading sits below the header box and uses the primary text color rather than the
        // on-image color used over the photo.
        val headingStyle = TextStyles.heading(MaterialTheme.typography.h2)
        MaterialTheme.colors
        val headingColors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = stringResource(2131886407),
            modifier = Modifier.padding(top = 20.dp),
            color = headingColors.textPrimary,
            style = headingStyle,
        )
        // The model must hold at least three cards, since indexes 0 to 2 are read directly and
        // fewer cards throw IndexOutOfBoundsException. Any cards past the third are not shown.
        val cards = item.cards
        TextCardWithIcon(
            model = cards[0],
            modifier = Modifier.padding(top = 10.dp),
        )
        TextCardWithIcon(
            model = cards[1],
            modifier = Modifier.padding(top = 12.dp),
        )
        // The last card carries a 124dp bottom padding, so the scrollable content ends 124dp below
        // it.
        TextCardWithIcon(
            model = cards[2],
            modifier = Modifier.padding(top = 12.dp, bottom = 124.dp),
        )
    }
}

/**
 * Clickable label whose background color animates between the selected and unselected state.
 */
@Composable
fun AnimatedBackgroundLabel(
    text: LocalizedText,
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The target color is picked from isVisible: selectedChip when true, unselectedChip otherwise.
    val targetColor = if (isVisible) {
        MaterialTheme.colors
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        colors.selectedChip
    } else {
        MaterialTheme.colors
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        colors.unselectedChip
    }
    // When isVisible flips, the color animates from its current value toward the new target. On
    // first composition it starts at the target with no animation.
    val backgroundColor by animateColorAsState(
        targetValue = targetColor,
        label = "background_color_animated_state",
    )
    // Modifier order matters here. The rounded background is drawn first, then the clip keeps the
    // click ripple inside the rounded corners. Because clickable comes before padding, the padded
    // area is clickable as well.
    Box(
        modifier = modifier
            .semantics { selected = isVisible }
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .clipToBounds()
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        val label = text.asString()
        val labelStyle = TextStyles.heading(MaterialTheme.typography.body1)
        MaterialTheme.colors
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = label,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = labelStyle,
        )
    }
}

/**
 * View-model backed plan screen.
 */
@Composable
fun ViewModelScreen(
    yogaType: PlanType,
    showGeneralMaleFlow: Boolean,
) {
    // This nav controller is passed to the navigator with each effect, so navigation runs against
    // the current host.
    val navController = LocalNavController.current
    // The entry point is resolved from the application context, so the factory comes from the
    // application-level Hilt graph.
    val entryPoint = EntryPointAccessors.fromApplication(
        LocalContext.current,
        PlanDescriptionEntryPoint::class.java,
    )
    // remember keeps the same factory across recompositions instead of asking the entry point
    // again each time.
    val viewModelFactory = remember { entryPoint.viewModelFactory() }
    // The initializer runs only when no view model of this type exists for the current owner, so a
    // later yogaType or showGeneralMaleFlow is not applied to an existing one.
    val viewModel = viewModel<PlanDescriptionViewModel> {
        viewModelFactory.create(yogaType, showGeneralMaleFlow)
    }
    val navigator = LocalNavigator.current
    // Each effect the view model emits is handed to navigator.navigate together with the nav
    // controller.
    CollectEffects(viewModel) { effect ->
        navigator.navigate(navController, effect)
    }
    // collectAsState recomposes the screen each time the view model publishes a new state.
    val state by viewModel.state.collectAsState()
    // The handler is always enabled, so a system back press never pops the back stack directly. It
    // sends the same BackClicked event as the toolbar icon, and the view model decides what
    // happens.
    BackHandler(enabled = true) {
        viewModel.handleEvent(PlanDescriptionEvent.BackClicked)
    }
    // Each event from the content is cast to MelleRaEvent before it reaches the view model, so an
    // event of any other type throws ClassCastException.
    PlanDescriptionScreenContent(
        state = state,
        onEvent = { viewModel.handleEvent(it as MelleRaEvent) },
    )
}

/**
 * Screen scaffold with a back navigation icon around the plan description content.
 */
@Composable
fun PlanDescriptionScreenContent(
    state: MelleRaPlanState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val backIcon = painterResource(2131231124)
    MaterialTheme.colors
    val colors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of " + YogaColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration",
        )
    // The back icon is tinted with the primary text color, and a click on it sends BackClicked
    // through onEvent.
    val icon = navigationIcon(backIcon, colors.textPrimary) {
        onEvent(PlanDescriptionEvent.BackClicked)
    }
    val isLoading = state.isLoading
    // The toolbar is given UiText.Empty as its title, so only the navigation icon identifies it.
    val toolbar = topBar(title = UiText.Empty, navigationIcon = icon)
    // The loading flag from state is passed to AppScreen on each recomposition.
    AppScreen(
        modifier = modifier,
        isLoading = isLoading,
        topBar = toolbar,
    ) {
        // The pager receives the full state and the same onEvent callback, so its events take the
        // same path as the back icon's.
        PlanDescriptionPager(state = state, onEvent = onEvent)
    }
}
