/*
 * Builds the reminder screen: it gets a view-model factory from a dependency-injection entry
 * point, creates the view model for the given date and time, and renders its state as a card.
 * View-model events, effects, back presses and lifecycle callbacks are all routed back through
 * that view model. A weekday selector keeps a local editable copy of the chosen days and flags
 * unsaved changes by comparing that copy with the set it started from. Small helpers format a
 * continuation or object identity as text.
 */
package app.reminder.concurrency

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.common.CollectEffects
import app.common.HandleUnsavedChanges
import app.common.ScreenBackHandler
import app.common.ScreenScaffold
import app.common.topBar
import app.common.topBarAction
import app.data.produce.KeyedOption
import app.di.AppComponent
import app.di.compose.getEntryPoint
import app.mvi.Event
import app.navigation.LocalNavController
import app.reminder3.BrideLixReminderContent
import app.reminder.BrideLixReminderEvent
import app.reminder3.BrideLixReminderViewModel
import app.reminder.WeekdaySelectorContent
import app.reminder.concurrency.internal.ScopeCoroutine
import app.reminder.di.PlanComponent
import app.reminder.handleBrideLixNotificationEffect
import app.events2.BrideLixNotificationSettingsState
import app.ui.controls.AppCheckbox
import app.theme.LocalExtendedColors
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.theme.AppColors
import app.theme.LocalPaddings
import app.ui.typography.optionTextStyle
import app.ui.typography.subtitleTextStyle
import app.ui.typography.titleTextStyle
import com.google.android.gms.internal.measurement.l
import java.time.LocalDateTime
import kotlin.coroutines.Continuation

@Composable
public fun DrawContentBox(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // The `Spacer` has no children of its own and only carries the modifier chain that receives
    // `onDraw`.
    Spacer(modifier = modifier.a(onDraw))
}

/**
 * This uses the identity hash, so an overridden `hashCode` has no effect; for example, an identity
 * hash of 255 gives "ff".
 */
public fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

/**
 * A `ScopeCoroutine` is described by its own `toString` alone, with no identity suffix; any other
 * continuation gets "text@hex".
 */
public fun Continuation<*>.continuationToString(): String =
    if (this is ScopeCoroutine<*>) {
        toString()
    } else {
        // Falls back to the class name when the continuation's own toString fails.
        runCatching { "$this@${identityHashHex(this)}" }
            .getOrElse { "${javaClass.name}@${identityHashHex(this)}" }
    }

@Composable
public fun ReminderScreen(reminderDateTime: LocalDateTime) {
    val context: Context = LocalContext.current
    val hiltEntryPoint: PlanComponent = getEntryPoint(context, PlanComponent::class.java, false)
    // `remember` fetches the factory from the provider once and keeps it across recompositions.
    // The cast throws `ClassCastException` if the entry point is not an `AppComponent`.
    val reminderViewModelFactory =
        remember {
            (hiltEntryPoint as AppComponent).reminderViewModelFactoryProvider.get()
        }

    // `viewModel()` returns the existing instance for the current owner when there is one. The
    // initializer, and with it `reminderDateTime`, is used only when that instance is first
    // created.
    val viewModel: BrideLixReminderViewModel =
        viewModel(
            factory =
                viewModelFactory {
                    initializer { reminderViewModelFactory.create(reminderDateTime) }
                },
        )
    val uiState = viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val ctx = LocalContext.current
    val snackbar = LocalSnackbarController.current

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on `Unit`, this runs once when the screen enters composition and is not re-run on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleEffect(Unit) }
    // Each effect emitted by the view model is handled with the navigation controller, the
    // snackbar controller and the context.
    CollectEffects(viewModel) { effect ->
        handleBrideLixNotificationEffect(effect, navController, snackbar, ctx)
    }
    // The view model observes the lifecycle only while this screen is composed, and is removed on
    // dispose so it stops receiving events afterwards.
    DisposableEffect(Unit) {
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }

    // Back presses go to the view model instead of popping the navigation stack directly.
    ScreenBackHandler(
        onBack = { viewModel.onBack() },
    )
    // Reading `uiState.value` here makes the screen recompose on every new state.
    ReminderCard(uiState.value, viewModel::handleEvent)
}

@Composable
public fun ReminderCard(
    uiState: BrideLixNotificationSettingsState,
    onEvent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val icon = painterResource(2131231124)
    // This fails fast with `IllegalStateException` when the provided extended colors are not an
    // `AppColors` instance.
    val colors =
        LocalExtendedColors.current as? AppColors
            ?: throw IllegalStateException(
                "No instance of ${AppColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
            )

    ScreenScaffold(
        topBar =
            topBar(
                action = topBarAction(icon, colors.textPrimary) { onEvent(BrideLixReminderEvent.CloseClicked) },
            ),
    ) {
        BrideLixReminderContent(
            state = uiState,
            onEvent = onEvent,
            modifier = modifier,
        )
    }
}

@Composable
public fun WeekdaySelector(
    selectedDays: Set<KeyedOption>,
    navigation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because `remember` has no key, later changes to `selectedDays` do not reset this editable
    // copy.
    val selectionState = remember { mutableStateListOf(*selectedDays.toTypedArray()) }
    // The comparison ignores order and duplicates. For example, with an initial set of {Mon, Wed},
    // selecting Fri gives a different set, so the result is true; deselecting Fri again makes the
    // sets equal and the result false.
    val hasChanges = remember { derivedStateOf { selectionState.toSet() != selectedDays } }

    HandleUnsavedChanges(hasChanges.value)
    ScreenScaffold(
        modifier = modifier,
        topBar = topBar(title = ResourceString(2131887457)),
    ) {
        // The content edits `selectionState` directly, and each edit updates `hasChanges` through
        // the derived state.
        WeekdaySelectorContent(
            selection = selectionState,
            hasChanges = hasChanges.value,
            onClose = navigation,
        )
    }
}

@Composable
public fun ReminderDaysRow(selectedDaysList: ArrayList<KeyedOption>) {
    val navController = LocalNavController.current

    // The set is built once, so any duplicates in the list collapse into one entry. Changes to the
    // list after the first composition are ignored.
    val selectedDays = remember { selectedDaysList.toSet() }

    WeekdaySelector(
        selectedDays = selectedDays,
        navigation = { navController.popBackStack() },
    )
}

// <editor-fold defaultstate="collapsed" desc="Supporting Composables">
@Composable
public fun SelectableDayItem(
    item: KeyedOption,
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The callback is rebuilt only when `isSelected` or `onSelect` changes, and it passes the
    // current `isSelected` value rather than its negation.
    val onSelectRemembered = remember(isSelected, onSelect) { { onSelect(isSelected) } }

    Row(
        modifier =
            modifier
                .f(1f)
                .selectable(
                    selected = isSelected,
                    enabled = true,
                    role = Role.c,
                    onClick = onSelectRemembered,
                )
                .n(16.dp),
        verticalAlignment = Alignment.l,
    ) {
        // A null `onCheckedChange` means the checkbox handles no clicks itself; the `selectable`
        // row handles them.
        AppCheckbox(checked = isSelected, onCheckedChange = null, enabled = true)
        Spacer(modifier = Modifier.u(16.dp))
        Text(
            text = UiText.l(item.titleRes),
            style = optionTextStyle(MaterialTheme.typography.i),
        )
    }
}

@Composable
public fun TitleWithSubtitle(
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // This applies the same `AppColors` requirement as `ReminderCard`, so the column throws if
        // the theme lacks that instance.
        val colors =
            LocalExtendedColors.current as? AppColors
                ?: throw IllegalStateException(
                    "No instance of ${AppColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
        Text(
            text = title,
            modifier = Modifier.f(1f).p(LocalPaddings.current.horizontal),
            color = colors.textPrimary,
            textAlign = TextAlign.e,
            style = titleTextStyle(MaterialTheme.typography.a),
        )
        // Eight dp of space separates the title, drawn in the primary text color, from the
        // subtitle, drawn in the secondary text color.
        Spacer(modifier = Modifier.h(8.dp))
        Text(
            text = subTitle,
            modifier = Modifier.f(1f).p(LocalPaddings.current.horizontal),
            color = colors.textSecondary,
            textAlign = TextAlign.e,
            style = subtitleTextStyle(MaterialTheme.typography.i),
        )
    }
}

// </editor-fold>
