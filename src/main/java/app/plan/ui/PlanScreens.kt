/*
 * Builds the plan settings screen in Compose. PlanRoute gets ObmeTiaViewModel through Hilt and
 * calls submitCoroutine once on entry. It then collects the view model's state, forwards one-off
 * effects to handleEffect and turns each option screen's returned choice into a PlanEvent.
 * PlanContent shows ScreenContent inside LoadingLayout. PlanScreen lays out the parameter panel
 * and, when enabled, the activation panel and action button, and OptionRow is a tappable row with
 * a title, a one-line subtitle and a trailing icon. Toolbar shrinks its title according to a
 * collapse fraction.
 */
package app.plan.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.theme.LocalPaddings
import app.dialog.YogaColors
import app.effects.TextStyles
import app.navigation.compose.LocalNavController
import app.plan5.PlanEvent
import app.plan5.ObmeTiaState
import app.plan5.PlanSource
import app.settings.plan.PlanDurationNavType
import app.settings.plan.PracticeDurationArgument
import app.settings.plan.ProblemZonesArgument
import app.settings.plan.SavasanaSettingsDestination
import app.settings.plan.YogaLevelArgument
import app.theme.LocalExtendedColors
import app.navigation2.ImageData
import app.ui.layout.needsTitleInset
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resourceString
import app.ui2.ScreenContent
import app.ui6.ActionButton
import app.ui6.ContentPanel
import app.ui6.LoadingLayout
import app.ui6.ObserveEffects
import app.ui4.TextComponent
import app.ui6.clickableNoRipple
import app.ui6.rememberDebouncedCallback

/**
 * Lays out a heading, the panel filled by PlanParameters and, only while state.showPlanActions is
 * true, a second titled panel from PlanActivation followed by an action button; every child gets
 * the same onEvent, so input from either panel reaches the caller.
 */
@Composable
internal fun PlanScreen(
    state: ObmeTiaState,
    onEvent: (PlanEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val paddings = LocalPaddings.current
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = paddings.padding_16_24)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = UiText.fromResource(2131887465).asAnnotatedString(),
            style = MaterialTheme.typography.l
        )
        Text(
            text = stringResource(2131887439),
            modifier = Modifier.padding(top = 30.dp),
            style = TextStyles.withFontStyleBold(MaterialTheme.typography.j)
        )
        ContentPanel(modifier = Modifier.padding(top = 8.dp)) {
            PlanParameters(state = state, onEvent = onEvent)
        }
        if (state.showPlanActions) {
            Text(
                text = stringResource(2131887689),
                modifier = Modifier.padding(top = 30.dp),
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.j)
            )
            ContentPanel(modifier = Modifier.padding(top = 8.dp)) {
                PlanActivation(state = state, onEvent = onEvent)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The button's label is drawn by ActionButtonContent in the trailing lambda, and
            // state.buttonState is passed to the button.
            ActionButton(state.buttonState, text = "") {
                ActionButtonContent(state = state, onEvent = onEvent)
            }
        }
    }
}

/**
 * Draws a navigation icon at the top start and a one-line title at the bottom start; in each lerp,
 * fraction 0 gives the first value and 1 the second.
 */
@Composable
internal fun Toolbar(fraction: Float, source: PlanSource, modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Null when no OnBackPressedDispatcherOwner is provided; a click on the icon then does
        // nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current
            ?.onBackPressedDispatcher
        // Main and CRM entry points show a close icon and settings shows a back icon, but every
        // variant only fires the back dispatcher, so any enabled back callback, such as a
        // BackHandler, sees the click first.
        val icon = when (source) {
            PlanSource.FROM_MAIN, PlanSource.FROM_CRM ->
                with(R.drawable.icon_close_32) {
                    ImageData(
                        resId = this,
                        contentDescription = "close"
                    )
                }
            PlanSource.FROM_SETTINGS ->
                with(R.drawable.icon_back) {
                    ImageData(
                        resId = this,
                        contentDescription = "back"
                    )
                }
        }
        val onClick: () -> Unit = {
            backDispatcher?.onBackPressed()
        }
        Icon(
            painter = painterResource(icon.resId),
            contentDescription = icon.contentDescription,
            modifier = Modifier
                .then(
                    other = Modifier
                        .padding(top = 16.dp)
                        .clickableNoRipple(
                            onClick = onClick
                        )
                )
        )
        // Start padding of the fully expanded title: 8dp when needsTitleInset() is true, otherwise
        // 0dp.
        val startPadding = if (needsTitleInset()) 8.toFloat() else 0.toFloat()
        // The title shrinks and shifts towards the navigation icon as the toolbar collapses
        val titleModifier = Modifier
            .align(Alignment.BottomStart)
            .padding(
                start = lerp(startPadding.dp, 56.dp, fraction),
                bottom = lerp(0.dp, 16.dp, fraction)
            )
        val text = UiText.resourceString(R.string.my_yoga_settings)
        // With fraction 0.5 and the inset, the title sits 32dp from the start and 8dp from the
        // bottom, at 24sp with a 28sp line height; at fraction 1 it is 56dp and 16dp, at 20sp.
        TextComponent(
            text = text,
            modifier = titleModifier,
            fontSize = lerp(28.sp, 20.sp, fraction),
            fontWeight = lerp(FontWeight.E, FontWeight.C, fraction),
            lineHeight = lerp(32.sp, 24.sp, fraction),
            maxLines = 1
        )
    }
}

/**
 * Connects the Hilt-provided ObmeTiaViewModel to navigation, snackbars, back handling and the
 * results of the option screens, then renders PlanContent.
 */
@Composable
internal fun PlanRoute(source: PlanSource, loading: Boolean) {
    val viewModel = hiltViewModel<ObmeTiaViewModel>()
    val sourceKey = rememberUpdatedState(source.key)
    // Because the effect is keyed on Unit, it starts once when PlanRoute enters composition and is
    // not restarted when source or loading change; reading through rememberUpdatedState gives the
    // key current when the coroutine runs.
    LaunchedEffect(Unit) {
        submitCoroutine(viewModel, sourceKey.value, loading)
    }
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Each effect is handled with the NavController and snackbar controller taken from the
    // composition locals above.
    ObserveEffects(viewModel) { effect ->
        handleEffect(effect, navController, snackbarController)
    }
    // Each option screen returns its choice through the NavController, and it goes straight to
    // handleEvent in the matching PlanEvent, skipping rememberDebouncedCallback. For example, a
    // duration picked after DurationNavigationAction opened that screen arrives as
    // NewPlanDuration, the event that PlanStateReducer kind 2 copies into planDuration.
    YogaLevelArgument.ObserveResult(navController) {
        viewModel.handleEvent(PlanEvent.NewYogaLevel(it))
    }
    ProblemZonesArgument.ObserveResult(navController) {
        viewModel.handleEvent(PlanEvent.NewZenveRia(it))
    }
    PlanDurationNavType.ObserveResult(navController) {
        viewModel.handleEvent(PlanEvent.NewPlanDuration(it))
    }
    PracticeDurationArgument.ObserveResult(navController) {
        viewModel.handleEvent(PlanEvent.NewPracticeDuration(it))
    }
    SavasanaSettingsDestination.ObserveResult(navController) {
        viewModel.handleEvent(PlanEvent.NewSavasana(it))
    }
    // While state.stateAvailable is true, system back calls handleUiTransition instead of the
    // default back handling; otherwise back falls through to the other callbacks.
    BackHandler(
        enabled = state.stateAvailable,
        onBack = viewModel::handleUiTransition
    )
    // Events from the UI pass through rememberDebouncedCallback before reaching handleEvent.
    PlanContent(
        source = source,
        state = state,
        onEvent = rememberDebouncedCallback(
            callback = viewModel::handleEvent
        )
    )
}

/**
 * LoadingLayout picks between its loading presentation and ScreenContent from state.loading;
 * source is passed to ScreenContent unchanged.
 */
@Composable
internal fun PlanContent(source: PlanSource, state: ObmeTiaState, onEvent: (PlanEvent) -> Unit, modifier: Modifier = Modifier) {
    LoadingLayout(
        modifier = modifier,
        loading = state.loading,
        content = {
            ScreenContent(
                state = state,
                onEvent = onEvent,
                source = source
            )
        }
    )
}

@Composable
internal fun OptionRow(title: ResourceString, subtitle: UiText, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1 and fill, the text column takes all the width the icon leaves, so a long
        // subtitle stays on one line instead of pushing the icon out.
        Column(
            Modifier
                .weight(1.0f, true),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val text = title.resolve()
            Text(
                text = text,
                style = MaterialTheme.typography.i
            )
            val string = subtitle.asString()
            Text(
                text = string,
                overflow = TextOverflow.c,
                maxLines = 1,
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.j)
            )
        }
        val iconModifier = Modifier.padding(start = 16.dp)
        val painter = painterResource(2131231103)
        // The value under LocalExtendedColors must be YogaColors; any other value throws
        // IllegalStateException during composition.
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = iconModifier,
            tint = colors.iconColor
        )
    }
}
