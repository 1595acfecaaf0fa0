package app.ui6

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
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
import app.booking.ui.BuilderOptionCallbacks
import app.button.ButtonComponents
import app.consent2.ScreenStateReducer
import app.dialog.AppLocals
import app.effects.TextStyles
import app.guides3.CallbackDispatcher
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2
import zenlato.ZenlaToViewModel

@Composable
@NonRestartableComposable
fun ThemedText(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.b,
    backgroundColor: Color = MaterialTheme.colors.h(),
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    // The content color follows the background so text inside stays readable.
    val contentColor = contentColorFor(backgroundColor)
    Surface(modifier, shape, backgroundColor, contentColor, null, elevation, content)
}

// Screen with a title, the selectable value list and a button at the bottom
@Composable
fun ScreenWithHeader(
    preSelectedItems: Int,
    callback: CallbackDispatcher,
    modifier: Modifier = Modifier
) {
    // Null when no back dispatcher owner is provided; the button then does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Root layout column
    val paddings = AppLocals.defaultLocal.current
    val horizontalPadding = paddings.horizontalPadding

    Column(
        modifier = F.b_2.j(
            androidx.compose.foundation.layout.r_2.d(modifier, 1.0f)
                .padding(horizontal = horizontalPadding)
                .padding(top = 56.dp, bottom = 32.dp)
        )
    ) {
        // Title text
        Text(
            text = D3_2.l(UiText.Companion, 2131887897),
            style = TextStyles.withFontStyleNormal(MaterialTheme.typography.a)
        )
        // Weight 1 gives the list all the height left after the title and button, keeping the
        // button at the bottom.
        ItemList(preSelectedItems, callback, Modifier.weight(1f).padding(top = 20.dp))

        ButtonComponents.TextButton(
            action = ResourceString(2131886154),
            onClick = { dispatcher?.onBackPressed() },
            modifier = androidx.compose.foundation.layout.r_2.f(Modifier, 1.0f)
        )
    }
}

// Lazy list of the selectable values
@Composable
fun ItemList(
    preSelectedItems: Int,
    callback: CallbackDispatcher,
    modifier: Modifier
) {
    val lazyListState = rememberLazyListState()

    // Selectable values remembered across recompositions
    val items: List<Int> = remember {
        mj.J_2.U(mj.J_2.h0(IntRange(3, 10)), mj.x_2.c(0))
    }

    // Null until the list has laid out its first item
    val firstVisibleItem by remember {
        // derivedStateOf keeps readers from being invalidated by layout changes that leave this
        // value the same.
        derivedStateOf { lazyListState.layoutInfo.visibleItemsInfo.firstOrNull() }
    }

    // Bring the preselected value into view once the list is laid out
    LaunchedEffect(firstVisibleItem == null) {
        val index = items.indexOf(preSelectedItems)
        if (firstVisibleItem != null && index >= 0) {
            lazyListState.scrollToItem(index)
        }
    }

    // Remember list content
    val content = remember(preSelectedItems, callback) {
        ScreenStateReducer(items, preSelectedItems, callback)
    }

    LazyColumn(
        modifier = androidx.compose.foundation.layout.r_2.f(modifier, 1.0f),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}

@Composable
fun ViewModelScreen() {

    val context = LocalContext.current
    // Resolved once and kept; the cast throws if the context does not lead to a ComponentActivity.
    val activity = remember {
        findActivity(context) as ComponentActivity
    }

    val viewModel = QuestionUi.rememberViewModel(
        ZenlaToViewModel::class.java,
        activity,
        null,
        activity.h(),
        null
    )
    val state by viewModel.state.collectAsState()
    // A null state counts as loading.
    ContentPanel(isLoading = state == null) {
        BuilderOptionCallbacks(viewModel, state)
    }

}


fun isVisibleNode(e: J0.E_2): Boolean = e.i != null && (e.t()?.i == null || e.c0.b)
