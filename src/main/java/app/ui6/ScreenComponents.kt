/*
 * Builds a Compose screen where the user toggles workout categories and then leaves with a
 * continue button. ViewModelHost scopes a ZenlaToViewModel to the hosting activity, collects its
 * state, and shows a loading container until that state is non-null. It then passes the state's
 * focusZones and the model's changeFocusZone to ScreenContent. ScreenContent stacks a title, the
 * scrolling CategoryList and the continue button. CategoryList draws one button for every Tag
 * value and reports each toggle through onAction. Two small extensions follow: one requests a new
 * measure pass for a layout node, the other returns the bottom navigation bar inset in dp.
 */
@file:JvmName("ScreenComponents")
package app.ui6

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.button.TextButton
import app.theme.LocalExtendedTheme
import app.effects.withFontStyleBold
import androidx.compose.ui.node.invalidateMeasurement
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.training.Tag
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resource
import app.ui.strings.stringResource
import zenlato.ZenlaToViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ScreenContent(
    selectedCategories: ImmutableList<Tag>,
    onAction: (Tag, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The dispatcher is nullable, so if no back dispatcher owner is provided, the continue button
    // does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = LocalDimensions.current.horizontalPadding)
            .padding(top = 56.dp, bottom = 32.dp)
            .systemBarsPadding()
    ) {
        Text(
            text = UiText.stringResource(R.string.session_builder_title),
            style = MaterialTheme.typography.h1.withFontStyleBold()
        )

        // weight(1f) gives the list all height left between the title and the button, so the
        // button stays at the bottom and the list scrolls inside its own area.
        CategoryList(
            selectedCategories = selectedCategories,
            onAction = onAction,
            modifier = Modifier.weight(1f).padding(top = 20.dp),
        )

        // Continue only dispatches a back press; it does not save anything, so every selection
        // must already have been sent through onAction.
        TextButton(
            ResourceString(R.string.action_continue),
            { backDispatcher?.onBackPressed() },
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun CategoryList(
    selectedCategories: ImmutableList<Tag>,
    onAction: (Tag, Boolean) -> Unit,
    modifier: Modifier
) {
    // Remembered once, so the list is not rebuilt on recomposition; the declaration order of Tag
    // sets the display order.
    val categories = remember { Tag.values().toList().toImmutableList() }
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        categories.forEach { category ->
            val icon = when (category) {
                Tag.TOTAL_BODY -> R.drawable.ic_tag_total_body
                Tag.UPPER_BODY -> R.drawable.ic_tag_upper_body
                Tag.CORE -> R.drawable.ic_tag_core
                Tag.LOWER_BODY -> R.drawable.ic_tag_lower_body
                Tag.STRETCHING -> R.drawable.ic_tag_stretching
            }
            val subtitle = when (category) {
                Tag.TOTAL_BODY -> UiText.resource(R.string.recommended_category)
                else -> null
            }
            // The toggle sends the category with the inverse of its current membership: if CORE is
            // not selected, a click calls onAction(CORE, true), and a second click after
            // recomposition calls onAction(CORE, false). The last argument is false only for
            // TOTAL_BODY.
            ButtonContent(
                painterResource(icon),
                category.title,
                category in selectedCategories,
                { onAction(category, category !in selectedCategories) },
                Modifier.fillMaxWidth(),
                subtitle,
                category != Tag.TOTAL_BODY
            )

            // The total body category carries an extra hint below its item.
            if (category == Tag.TOTAL_BODY) {
                // Fails fast with an IllegalStateException when the provided extended theme value
                // is not an ExtendedColors instance.
                val extendedColors = LocalExtendedTheme.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = UiText.stringResource(R.string.tag_recommended_total_body),
                    color = extendedColors.textSecondary,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Composable
fun ViewModelHost() {
    val context = LocalContext.current
    // The cast throws a ClassCastException if the found activity is not a ComponentActivity; using
    // the activity as the store owner makes this view model shared at activity scope.
    val activity = remember { context.findActivity() as ComponentActivity }
    val viewModel: ZenlaToViewModel = viewModel(
        viewModelStoreOwner = activity,
        factory = activity.defaultViewModelProviderFactory
    )
    // The state stays null until the view model first emits a value, and each emission causes a
    // recomposition.
    val state by viewModel.state.collectAsState()

    LoadingContainer(isLoading = state == null) {
        // The let is still needed because a delegated property gets no smart cast, even though
        // loading has ended here.
        state?.let { ScreenContent(it.focusZones, viewModel::changeFocusZone) }
    }
}

/**
 * Asks the layout system to remeasure this node on the next layout pass.
 */
fun LayoutModifierNode.invalidateLayout() {
    invalidateMeasurement()
}

@Composable
fun WindowInsets.Companion.getSpacing(): Dp {
    val density = LocalDensity.current
    // Reads the bottom navigation bar inset in pixels and converts it to dp at the current
    // density, so 63 px at a density of 2.625 gives 24 dp.
    return with(density) { navigationBars.getBottom(density).toDp() }
}
