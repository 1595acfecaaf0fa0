@file:JvmName("DifficultyScreens")

package app.ui6

import F.b_2
import J0.Z_2
import U.a4_2
import U.f1_2
import U.w1_2
import U.y1_2
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.button.ButtonComponents
import com.google.android.gms.internal.measurement.D3_2
import app.dialog.AppLocals
import app.effects.TextStyles
import app.guides3.CallbackDispatcher
import kotlinx.collections.immutable.toImmutableList
import strings.ResourceText
import app.ui.strings.UiText
import app.training.Difficulty
import zenlato.ZenlaToViewModel

@Composable
fun MainScreen(
    appText: Difficulty,
    props: CallbackDispatcher,
    modifier: Modifier = Modifier
) {
    // The owner can be absent, and then the back button below does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val padding = AppLocals.defaultLocal.current.horizontalPadding

    Column(
        modifier = b_2.j(
            modifier
                .fillMaxSize()
                .padding(horizontal = padding)
                .padding(top = 56.dp, bottom = 32.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val text = D3_2.l(UiText.Companion, 2131887892)
        val style = TextStyles.withFontStyleNormal(a4_2.b.current.a)

        Text(
            text = text,
            style = style
        )

        // The weight gives the selector all height left between the title and the back button, so
        // the button stays at the bottom and the list scrolls.
        val buttonRowModifier = Modifier
            .weight(1f)
            .padding(top = 20.dp)

        DifficultySelector(
            selectedOption = appText,
            props = props,
            modifier = buttonRowModifier
        )

        ButtonComponents.TextButton(
            text = ResourceText(2131886154),
            onClick = { backDispatcher?.onBackPressed() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun DifficultySelector(
    selectedOption: Difficulty,
    props: CallbackDispatcher,
    modifier: Modifier = Modifier
) {
    // The list is built once and keeps the enum's declaration order.
    val options = remember { Difficulty.values().toList().toImmutableList() }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (option in options) {
            val icon = painterResource(ComposableWidgets.difficultyIcon(option))
            val title = DifficultyLabels.title(option)

            // This `when` is an expression, so a new Difficulty constant will not compile until it
            // gets a subtitle here.
            val text = when (option) {
                Difficulty.EASY -> D3_2.e(UiText.Companion, 2131886529)
                Difficulty.MEDIUM -> D3_2.e(UiText.Companion, 2131886533)
                Difficulty.HARD -> D3_2.e(UiText.Companion, 2131886531)
            }

            val isSelected = selectedOption == option

            // The Boolean is ignored, so selecting an option that is already selected still
            // reports it. The lambda is rebuilt only when props or option changes.
            val selectHandler = remember(props, option) {
                { _: Boolean -> props.handle(option) }
            }

            val itemModifier = Modifier.fillMaxWidth()

            SelectableItem(
                icon = icon,
                title = title,
                selected = isSelected,
                onSelect = selectHandler,
                modifier = itemModifier,
                subtitle = text
            )
        }
    }
}

@Composable
fun ViewModelHost() {
    val context = LocalContext.current
    // The activity is looked up once. The cast fails if the found activity is not a
    // ComponentActivity.
    val componentActivity = remember {
        ComposeUiUtils.findActivity(context) as ComponentActivity
    }

    val viewModel = ViewModelLookup.rememberViewModelByClass(
        ZenlaToViewModel::class.java,
        componentActivity,
        null,
        componentActivity.h(),
        null
    ) as ZenlaToViewModel

    val state by viewModel.loadingFlow.collectAsState()

    // This is true only while loadingFlow holds null. The content still receives the same state.
    val visible = state == null

    DialogComposablesKt.TitleBar(
        visible = visible,
        content = {
            BuilderOptionCallbacks(
                viewModel = viewModel,
                loadingState = state
            )
        }
    )
}

@Composable
fun ToggleSurface(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    // The state starts hidden, so the first time checked is true the popup animates in.
    val shownChecked = remember { MutableTransitionState(false) }

    // The target is set on every recomposition, so it follows checked without an effect.
    shownChecked.targetState = checked

    // The popup stays in the composition until the closing transition has finished.
    if (shownChecked.currentState || shownChecked.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // The callback is created once and only writes into the remembered state, which keeps the
        // popup's transform origin matched to where it was placed.
        val onPositionCalculated = remember {
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        }

        // Dismissing calls onClick. The popup closes only when the caller sets checked to false.
        Popup(
            popupPositionProvider = f1_2(offset, density, onPositionCalculated),
            onDismissRequest = onClick,
            properties = properties
        ) {
            ToggleSurfaceContent(shownChecked, transformOriginState, scrollState, modifier, content)
        }
    }
}

@Composable
fun ToggleSurfaceDefaults(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    ToggleSurface(
        checked = checked,
        onClick = onClick,
        modifier = modifier,
        offset = offset,
        scrollState = rememberScrollState(),
        properties = properties,
        content = content
    )
}

@Composable
fun BottomBarPanel(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = w1_2.a,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    y1_2.b(onClick, modifier, enabled, contentPadding, interactionSource, content)
}

fun calculateAlignmentLine(
    child: Z_2,
    line: AlignmentLine
): Int {
    val measureState = child.J0()
        ?: CheckKt.check("Child of $child cannot be null when calculating alignment line")

    val lines = child.M0().d()

    // A null entry for a known line is read as Int.MIN_VALUE, the "no line" marker.
    return if (lines.containsKey(line)) {
        lines[line] ?: Int.MIN_VALUE
    } else {
        val layoutValue = measureState.g(line)

        // A missing line is passed through without adding the child's offset.
        if (layoutValue == Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            // Places the child while its alignment is read, then clears the flags again.
            measureState.B = true
            child.C = true
            child.Q0()
            measureState.B = false
            child.C = false

            // The position packs x in the high 32 bits and y in the low 32 bits. A horizontal line
            // is a y value. For example, with 0x0000000A_00000014 (x 10, y 20), a horizontal line
            // at 5 gives 25.
            val offset = if (line is HorizontalAlignmentLine) {
                (measureState.O0() and 0xFFFFFFFFL).toInt()
            } else {
                (measureState.O0() shr 32).toInt()
            }

            layoutValue + offset
        }
    }
}
