/*
 * Shows a difficulty picker screen backed by an activity-scoped view model, plus popup menu and
 * alignment helpers built on Compose Material internals. DifficultyScreen collects the view
 * model's state and shows a loading container until that state is non-null. It then passes the
 * current difficulty and the view model's changeDifficulty to MainScreen. MainScreen lays out a
 * title, the scrolling DifficultySelector and a back button, and each selector row hands its own
 * Difficulty to that callback. ToggleSurface and BottomBarPanel wrap Material dropdown content,
 * and calculateAlignmentLine reads an alignment line from a placeable, placing it first when its
 * child has to be asked.
 */
@file:JvmName("DifficultyScreens")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material.DropdownMenuItemContent
import androidx.compose.material.DropdownMenuPositionProvider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.MenuDefaults
import androidx.compose.material.calculateTransformOrigin
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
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
import app.button.TextButton
import app.effects.TextStyles
import app.theme.LocalDimensions
import kotlinx.collections.immutable.toImmutableList
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resource
import app.ui.strings.stringResource
import app.training.Difficulty
import zenlato.ZenlaToViewModel

@Composable
fun MainScreen(
    appText: Difficulty,
    props: (Difficulty) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null when no back dispatcher owner is provided, in which case clicking the back button does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val padding = LocalDimensions.current.horizontalPadding

    // The horizontal padding and the 56 dp top and 32 dp bottom gaps are applied outside the
    // system bar insets, so the content ends up inside both.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = padding)
            .padding(top = 56.dp, bottom = 32.dp)
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val text = UiText.stringResource(2131887892)
        val style = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)

        Text(
            text = text,
            style = style
        )

        // weight is only available inside ColumnScope, so this modifier is built here. It gives
        // the selector all the height left after the title and the button, which keeps the back
        // button pinned at the bottom while the list scrolls.
        val buttonRowModifier = Modifier
            .weight(1f)
            .padding(top = 20.dp)

        DifficultySelector(
            selectedOption = appText,
            props = props,
            modifier = buttonRowModifier
        )

        TextButton(
            ResourceString(2131886154),
            { backDispatcher?.onBackPressed() },
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun DifficultySelector(
    selectedOption: Difficulty,
    props: (Difficulty) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without keys, so the enum list is built once and reused on recomposition.
    val options = remember { Difficulty.values().toList().toImmutableList() }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (option in options) {
            val icon = painterResource(difficultyIcon(option))
            val title = ImageUtils.getDifficultyText(option)

            // The when has no else branch, so it must cover every Difficulty value, and a new enum
            // value fails to compile until it gets a subtitle here.
            val text = when (option) {
                Difficulty.EASY -> UiText.resource(2131886529)
                Difficulty.MEDIUM -> UiText.resource(2131886533)
                Difficulty.HARD -> UiText.resource(2131886531)
            }

            val isSelected = selectedOption == option

            // Keyed on props and option, so a new callback from the caller replaces the stored
            // lambda; the Boolean argument is ignored and only option is forwarded.
            val selectHandler = remember(props, option) {
                { _: Boolean -> props(option) }
            }

            val itemModifier = Modifier.fillMaxWidth()

            ButtonContent(
                icon = icon,
                title = title,
                selected = isSelected,
                onClick = { selectHandler(true) },
                modifier = itemModifier,
                subtitle = text,
                enabled = false
            )
        }
    }
}

@Composable
fun DifficultyScreen() {
    val context = LocalContext.current
    // The cast throws unless findActivity yields a ComponentActivity; remembering the result
    // avoids repeating the lookup on each recomposition.
    val componentActivity = remember {
        context.findActivity() as ComponentActivity
    }

    // Scoping to the activity's ViewModelStore means every caller using the same owner receives
    // one shared instance.
    val viewModel = viewModel<ZenlaToViewModel>(viewModelStoreOwner = componentActivity, factory = componentActivity.defaultViewModelProviderFactory)

    val state by viewModel.state.collectAsState()

    // Loading is shown exactly while the collected state is null, and MainScreen is drawn only
    // once a state value exists.
    val visible = state == null

    LoadingContainer(isLoading = visible) {
        state?.let { MainScreen(it.difficulty, viewModel::changeDifficulty) }
    }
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
    val shownChecked = remember { MutableTransitionState(false) }

    // Assigned on every recomposition so the transition always heads toward the latest checked
    // value.
    shownChecked.targetState = checked

    // The popup stays in the composition until the closing transition has finished.
    if (shownChecked.currentState || shownChecked.targetState) {
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // Called by the position provider once the popup is placed, so the open and close
        // animation scales from the anchor's side instead of the centre.
        val onPositionCalculated = remember {
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        }

        // Dismiss requests from the popup are sent to onClick. The popup only starts closing when
        // the caller then passes checked as false.
        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(offset, density, onPositionCalculated),
            onDismissRequest = onClick,
            properties = properties
        ) {
            DropdownMenuContent(shownChecked, transformOriginState, scrollState, modifier, content)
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
    // Supplies a newly remembered scroll state, matching ToggleSurface's own default, and a
    // default Modifier, which ToggleSurface requires explicitly.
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
    contentPadding: PaddingValues = MenuDefaults.DropdownMenuItemContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    DropdownMenuItemContent(onClick, modifier, enabled, contentPadding, interactionSource, content)
}

internal fun calculateAlignmentLine(
    child: LookaheadCapablePlaceable,
    line: AlignmentLine
): Int {
    // Throws IllegalStateException when the placeable has no child, since both the line value and
    // the position come from it.
    val measureState = child.child
        ?: error("Child of $child cannot be null when calculating alignment line")

    val lines = child.measureResult.alignmentLines

    // A line already present in the measure result wins, and a null stored value maps to
    // Int.MIN_VALUE, the marker for an absent line.
    return if (lines.containsKey(line)) {
        lines[line] ?: Int.MIN_VALUE
    } else {
        val layoutValue = measureState.get(line)

        // Int.MIN_VALUE from the child means it does not provide the line, so no placement is
        // attempted.
        if (layoutValue == Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            // Places the child while its alignment is read, then clears the flags again.
            measureState.isShallowPlacing = true
            child.isPlacingForAlignment = true
            child.replace()
            measureState.isShallowPlacing = false
            child.isPlacingForAlignment = false

            // IntOffset packs x in the upper 32 bits and y in the lower 32 bits. A horizontal line
            // therefore adds the child's y position and a vertical line its x: a line value of 10
            // with the child at y = 5 returns 15.
            val offset = if (line is HorizontalAlignmentLine) {
                (measureState.position.packedValue and 0xFFFFFFFFL).toInt()
            } else {
                (measureState.position.packedValue shr 32).toInt()
            }

            layoutValue + offset
        }
    }
}
