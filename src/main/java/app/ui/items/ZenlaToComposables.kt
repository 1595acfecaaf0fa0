/*
 * Composables for a home screen and its pieces. ZenlaToEntry gets an activity-scoped
 * MainScreenViewModel, collects its state and passes that state, with handleEvent as the event
 * callback, to ScreenContent, which hands both to ScreenScaffold and HomeScreenContent.
 * PullRefreshContent shows the same HomeState as a lazy list and sends ReloadData(true) when the
 * user pulls. ThemedContainer and InfoRow are smaller building blocks styled from the theme.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.items

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.OptionItem
import app.home2.HomeEvent
import app.home2.HomeState
import app.home2.NoSubscription
import app.navigation.compose.LocalNavController
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText
import app.ui.strings.asString
import app.ui.text.adaptiveTextStyle
import app.theme.ExtendedColors
import app.ui.theme.LocalBottomBarHidden
import app.theme.LocalExtendedColors
import app.consent2.MainScreenViewModel
import app.mvi.CollectEffects
import app.ui6.findActivity
import app.ui6.InfoDialog
import app.ui6.OnResumeEffect
import app.ui6.ScreenScaffold
import app.ui.modifier.noRippleClickable
import app.ui6.rememberBooleanState
import app.ui6.rememberLauncher
import app.ui6.toUiText

@Composable
fun PullRefreshContent(state: HomeState, onEvent: (HomeEvent) -> Unit, modifier: Modifier = Modifier) {
    // List items get this flag through homeItems and can open the dialog with it. The dialog's
    // dismiss callback clears it again.
    val showDialog = rememberBooleanState(false)
    if (showDialog.value) {
        InfoDialog { showDialog.value = false }
    }
    // Refreshing is true only while loading and when the data differs from HomeState.Data.initial.
    // So the very first load, which still holds initial data, shows no pull spinner.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoading && state.data != HomeState.Data.initial,
        onRefresh = { onEvent(HomeEvent.ReloadData(true)) },
    )
    val listState = rememberLazyListState()
    // pullRefresh sits on the Box, so drags in the child list drive the refresh state.
    // clipToBounds keeps the indicator from drawing outside the box while it slides in.
    Box(modifier = modifier.pullRefresh(pullRefreshState).clipToBounds()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            homeItems(state, onEvent, showDialog)
        }
        // The indicator comes after the LazyColumn, so it draws on top of the list. Its refreshing
        // expression matches the one given to the state, so the two stay in step.
        PullRefreshIndicator(
            refreshing = state.isLoading && state.data != HomeState.Data.initial,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun ScreenContent(state: HomeState, onEvent: (HomeEvent) -> Unit, modifier: Modifier = Modifier) {
    // The inset is skipped only when the subscription state is NoSubscription and the bottom bar
    // is hidden. For example, NoSubscription with a visible bar still gives true.
    val applyBottomInset = state.subscriptionState != NoSubscription || !LocalBottomBarHidden.current
    ScreenScaffold(
        modifier,
        false,
        applyBottomInset = applyBottomInset,
        content = { HomeScreenContent(state, onEvent) },
    )
}

@Composable
fun ZenlaToEntry(openZenlaTo: () -> Unit) {
    val context = LocalContext.current
    // The view model is scoped to the hosting activity
    val activity = remember { context.findActivity() as ComponentActivity }
    // Because the activity is the owner, other composables in the same activity that ask this way
    // get the same instance.
    val viewModel: MainScreenViewModel = viewModel(viewModelStoreOwner = activity)
    val launcher = rememberLauncher()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Holding the latest lambda lets the effect collector call the newest openZenlaTo without
    // restarting collection.
    val currentOpenZenlaTo = rememberUpdatedState(openZenlaTo)
    // The Unit key makes this run once each time the entry enters composition, binding the
    // launcher before it is needed.
    LaunchedEffect(Unit) {
        viewModel.bindLauncher(launcher)
    }
    CollectEffects(viewModel) { effect ->
        handleEffect(effect, snackbarController, navController, currentOpenZenlaTo)
    }
    // Navigation results and activity resumes are both passed to the view model, which decides
    // whether to refresh.
    ListenForResult(navController) { viewModel.onResult() }
    OnResumeEffect { viewModel.onResume() }
    // collectAsState recomposes the screen on each new state value. Events go straight to
    // handleEvent.
    ScreenContent(viewModel.state.collectAsState().value, viewModel::handleEvent)
}

@Composable
fun ThemedContainer(text: UiText, modifier: Modifier = Modifier, onClick: () -> Unit) {
    MaterialTheme.colors
    // The safe cast turns a missing or wrong-typed theme local into an immediate
    // IllegalStateException instead of a null colour set.
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Text and icons inside the content default to contentPrimary unless they set their own
    // colour.
    CompositionLocalProvider(LocalContentColor provides extendedColors.contentPrimary) {
        ThemedContainerContent(modifier, onClick, text, false)
    }
}

@Composable
fun InfoRow(
    suffix: String?,
    option: OptionItem?,
    showInfoIcon: Boolean,
    onInfoClick: () -> Unit,
    onOptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    requiredCount: Int?,
    currentCount: Int,
) {
    // The first string is used only when a required count is given and the current count is below
    // it. For example, required 3 and current 1 picks it; a null requiredCount always picks the
    // second.
    val label = if (requiredCount != null && currentCount < requiredCount) {
        stringResource(2131887399)
    } else {
        stringResource(2131887398)
    }
    // With label "L" and suffix "2" the title is "L, 2". A null suffix leaves the label alone.
    val title = remember(suffix, label) {
        if (suffix != null) "$label, $suffix" else label
    }
    Column(modifier = modifier.fillMaxWidth().padding(start = 16.dp)) {
        // The option row appears only when an option exists. Tapping it calls onOptionClick
        // without a ripple.
        if (option != null) {
            Row(
                modifier = Modifier.padding(bottom = 4.dp).noRippleClickable(onClick = onOptionClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = UiText.asString(option.toUiText()),
                    style = MaterialTheme.typography.body2,
                )
                Icon(
                    painter = painterResource(2131231138),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }
        // weight(1f) gives the title all the width left over, which keeps the info icon pinned at
        // the end.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = adaptiveTextStyle(MaterialTheme.typography.h1),
            )
            if (showInfoIcon) {
                // The outer padding spaces the icon from the title. The inner padding after
                // clickable makes the circular touch area 8dp larger than the 20dp-free icon on
                // each side.
                Icon(
                    painter = painterResource(2131231221),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onInfoClick)
                        .padding(8.dp),
                )
            }
        }
    }
}
