/*
 * Compose building blocks for a support/settings screen and a consent prompt. ScreenWithViewModel
 * gets a SettingsViewModel from Hilt, routes its effects to supportEffectHandler, loads settings
 * once and collects its state into StateBody. StateBody puts supportScreenBody inside
 * DialogScaffold, with HeaderTitle as the top bar. ActionSection and ConsentCheckbox are
 * standalone pieces driven by callbacks. isPointInside hit-tests a drag-and-drop node in window
 * coordinates.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface as ContentWithTitleAndDescriptionFns
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.controls.RoundCheckbox
import app.effects.TextStyles
import app.theme.LocalExtendedColors
import app.nav.routes.SettingsViewModel
import app.nav.routes.supportEffectHandler
import app.nav.routes.supportHeaderRow
import app.nav.routes.supportScreenBody
import app.ui6.DialogScaffold as SupportScreenBody
import app.mvi.CollectEffects as ObserveEffects
import app.navigation.LocalNavController
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.settings.items.SettingsState
import app.text.HtmlText
import app.theme.ExtendedColors
import app.theme.LocalPaddings
import app.mvi.Event

@Composable
fun ActionSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A missing or wrongly typed ExtendedColors provider fails here at composition instead of
    // drawing with other colors.
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The alias is material3 Surface. The theme's horizontal padding and an 8dp top margin sit
    // outside the 10dp rounded background.
    ContentWithTitleAndDescriptionFns(
        modifier = modifier
            .padding(horizontal = LocalPaddings.current.horizontal)
            .padding(top = 8.dp),
        shape = RoundedCornerShape(10.dp),
        color = extendedColors.backgroundMain
    ) {
        // supportHeaderRow returns a composable lambda, and the trailing () runs it inside this
        // Surface.
        supportHeaderRow(onClick = onClick)()
    }
}

@Composable
fun ConsentCheckbox(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the title share the leftover height equally, so the image
        // and title float in the middle of the space above the checkbox row.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.img_monetization),
            contentDescription = null,
            modifier = Modifier
                .width(150.dp)
                .height(140.dp),
        )
        TextComposable(
            text = stringResource(R.string.title_monetization),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = LocalOnBoardingTypography.current.caption1,
            maxFontSize = 20.sp,
        )
        Spacer(Modifier.weight(1f))
        // Modifier order matters. The outer padding is a margin, the background and click target
        // cover the same rounded box, and the final 16dp padding only insets the content, so the
        // whole box is tappable.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .background(LocalOnBoardingColors.current.backgroundOption, RoundedCornerShape(8.dp))
                .clickable(onClick = { onCheckedChange(!isChecked) })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RoundCheckbox only shows the state. Toggling comes from the row's clickable, which
            // reports the negated value to onCheckedChange.
            RoundCheckbox(isChecked)
            // The three URLs fill the string resource's format arguments in this order: terms of
            // use, subscription terms, privacy policy. Each URL goes through appendLanguageParam
            // first.
            HtmlText(
                text = stringResource(
                    R.string.title_agree_terms,
                    "https://legal.example/page/terms-of-use".appendLanguageParam(),
                    "https://legal.example/page/subscription-terms-android".appendLanguageParam(),
                    "https://legal.example/page/privacy-policy".appendLanguageParam(),
                ),
                modifier = Modifier.padding(start = 12.dp),
                style = LocalOnBoardingTypography.current.caption2,
            )
        }
    }
}

@Composable
fun ScreenWithViewModel(modifier: Modifier = Modifier) {
    val viewModel: SettingsViewModel = hiltViewModel()
    val context = LocalContext.current
    val navController = LocalNavController.current

    // Each effect the view model emits is passed to a handler built from the current nav
    // controller and context.
    ObserveEffects(viewModel) { effect ->
        supportEffectHandler(navController, context)(effect)
    }

    // The Unit key runs loadSettings once when this enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadSettings()
    }

    // Each new state value triggers a recomposition of StateBody.
    val state by viewModel.state.collectAsState()

    StateBody(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

@Composable
fun StateBody(
    state: SettingsState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // DialogScaffold is called positionally, and state.loading is its third argument.
    SupportScreenBody(
        modifier,
        false,
        state.loading,
        topBar = { HeaderTitle() },
    ) {
        supportScreenBody(state = state, onEvent = onEvent)()
    }
}

@Composable
fun HeaderTitle(modifier: Modifier = Modifier) {
    // statusBarsPadding comes before heightIn, so the 96dp minimum is measured below the status
    // bar. The title sits bottom-start, 10dp above the bottom edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = LocalPaddings.current.horizontal)
            .heightIn(min = 96.dp)
            .padding(bottom = 10.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        Text(
            text = stringResource(R.string.card_support_title),
            style = TextStyles.resolve(MaterialTheme.typography.displayLarge),
        )
    }
}

/**
 * Returns false while the node or its layout coordinates are detached, which also guards the
 * requireLayoutCoordinates call. The point must be in window coordinates.
 */
fun DragAndDropModifierNode.isPointInside(point: Offset): Boolean {
    if (!node.isAttached) return false

    val coordinates = requireLayoutCoordinates()
    if (!coordinates.isAttached) return false

    val size = coordinates.size
    val position = coordinates.positionInWindow()

    val left = position.x
    val top = position.y
    val right = left + size.width
    val bottom = top + size.height

    // Both ranges include their edges. For a node at (10, 20) sized 100×50, x must be in 10..110
    // and y in 20..70, so (110, 70) counts as inside.
    return point.x in left..right && point.y in top..bottom
}
