/*
 * Builds the savasana duration picker. ViewModelScreen takes the activity-scoped view model and
 * shows a loading container until its state exists. It then passes the stored duration and the
 * change callback down to ScreenWithHeader, which places a title, the weighted ItemList and a
 * bottom button. ItemList renders each value through SavasanaItem and scrolls the stored value
 * into view after the first layout. A tap reports its value straight through the callback, so the
 * selection is saved the moment it is made.
 */
package app.ui6

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.button.TextButton
import app.effects.TextStyles
import app.theme.LocalDimensions
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resource
import app.ui.strings.stringResource
import zenlato.ZenlaToViewModel

/**
 * Surface with no border whose content color is derived from the background; being
 * non-restartable, it recomposes only along with its caller.
 */
@Composable
@NonRestartableComposable
fun ThemedText(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    val contentColor = contentColorFor(backgroundColor)
    // Arguments follow Material Surface's positional order: modifier, shape, color, contentColor,
    // border (null here), elevation, content.
    Surface(modifier, shape, backgroundColor, contentColor, null, elevation, content)
}

// Screen with a title, the selectable value list and a button at the bottom
@Composable
fun ScreenWithHeader(
    preSelectedItems: Int,
    callback: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null when no back-dispatcher owner is provided, in which case the bottom button does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Root layout column
    val paddings = LocalDimensions.current
    val horizontalPadding = paddings.horizontalPadding

    // Paddings nest in order: the theme's horizontal padding, then 56dp top and 32dp bottom, then
    // the system-bar insets inside those.
    Column(
        modifier = modifier.fillMaxSize(1.0f)
            .padding(horizontal = horizontalPadding)
            .padding(top = 56.dp, bottom = 32.dp)
            .systemBarsPadding()
    ) {
        // Title text
        Text(
            text = UiText.stringResource(2131887897),
            style = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)
        )
        // Weight 1 gives the list all height left over after the title and button, which keeps the
        // button at the bottom.
        ItemList(preSelectedItems, callback, Modifier.weight(1f).padding(top = 20.dp))

        // The button only navigates back; the chosen value was already saved by the callback on
        // tap.
        TextButton(
            ResourceString(2131886154),
            { dispatcher?.onBackPressed() },
            Modifier.fillMaxWidth(1.0f)
        )
    }
}

// Lazy list of the selectable values
@Composable
fun ItemList(
    preSelectedItems: Int,
    callback: (Int) -> Unit,
    modifier: Modifier
) {
    val lazyListState = rememberLazyListState()

    // Selectable values remembered across recompositions
    val items: List<Int> = remember {
        // Yields [3, 4, 5, 6, 7, 8, 9, 10, 0]: minute values first, the no-savasana entry last.
        IntRange(3, 10).toList() + listOf(0)
    }

    // Null until the list has laid out its first item
    val firstVisibleItem by remember {
        // derivedStateOf notifies readers only when the first visible item changes, not on every
        // layout pass.
        derivedStateOf { lazyListState.layoutInfo.visibleItemsInfo.firstOrNull() }
    }

    // Bring the preselected value into view once the list is laid out
    LaunchedEffect(firstVisibleItem == null) {
        // The key flips from true to false once the first item is laid out, restarting this
        // effect; the first run, before layout, skips the scroll. For example, 0 gives index 8, 5
        // gives index 2, and a value outside the list gives -1, so no scroll happens. Later
        // changes to preSelectedItems do not scroll again.
        val index = items.indexOf(preSelectedItems)
        if (firstVisibleItem != null && index >= 0) {
            lazyListState.scrollToItem(index)
        }
    }

    // Remember list content
    val content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit = remember(preSelectedItems, callback) {
        { items(items.size) { index -> SavasanaItem(items[index], preSelectedItems, callback) } }
    }

    // Items are spaced 16dp apart, with 20dp of extra room after the last one.
    LazyColumn(
        modifier = modifier.fillMaxWidth(1.0f),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}

/**
 * One value of the savasana list (ItemListContent): 0 offers no savasana, with a note below it;
 * the others are minutes. The value equal to [selected] is marked; a tap tells [onSelect].
 */
@Composable
fun SavasanaItem(itemValue: Int, selected: Int, onSelect: (Int) -> Unit) {
    val fillModifier = Modifier.fillMaxWidth(1.0f)
    // Value 0 gets the icon button plus an explanatory text instead of a minute row.
    if (itemValue == 0) {
        ButtonContent(painterResource(2131231243), UiText.resource(2131887602), selected == 0, { onSelect(itemValue) }, fillModifier, null, false)
        Text(
            UiText.stringResource(2131887603),
            Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.body2
        )
    } else {
        // Each entry reports its own value and is marked only when it equals selected, so at most
        // one entry is marked.
        TimeSelectableItem(itemValue, UiText.resource(2131887601), selected == itemValue, { onSelect(itemValue) }, fillModifier)
    }
}

@Composable
fun ViewModelScreen() {

    val context = LocalContext.current
    val activity = remember {
        // The cast throws if the found activity is not a ComponentActivity; remember limits the
        // lookup to the first composition.
        context.findActivity() as ComponentActivity
    }

    // Scoping to the activity shares one instance with every caller in that activity that uses the
    // same owner and type.
    val viewModel = viewModel<ZenlaToViewModel>(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
    val state by viewModel.state.collectAsState()
    // Null state means not yet loaded. Once it is present, taps go to changeSavasanaDuration and
    // the new state flows back here as the selection.
    LoadingContainer(isLoading = state == null) {
        state?.let { ScreenWithHeader(it.savasanaDuration, viewModel::changeSavasanaDuration) }
    }

}


/**
 * True when the node has an owner and is either placed or has no attached parent; the suppression
 * allows reading internal LayoutNode members.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun isVisibleNode(e: androidx.compose.ui.node.LayoutNode): Boolean = e.owner != null && (e.parent?.owner == null || e.isPlaced)
