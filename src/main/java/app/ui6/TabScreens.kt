/*
 * Holds screen-level composables and small standalone helpers. TabScreen connects a Hilt-provided
 * TabViewModel to navigation, the lifecycle and back handling, then renders the content for one
 * tab type. TabDemo is a sample page where two tab rows and a text field share the same state. The
 * remaining helpers unwrap and tint drawables, and they validate indexes and ranges against a
 * size, throwing on invalid input.
 */
package app.ui6

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.hilt.navigation.compose.hiltViewModel
import actions.LocalActionHandler
import backnavigation.BackNavigationHandler
import navigation.LocalNavController
import tabcontent.SettingsTabContent
import tabcontent.WorkoutTabContent
import tabmodel.TabType
import tabs.TabViewModel
import app.theme.LocalAppColors
import theme.LocalAppTypography

object TabScreens {

    @Composable
    fun TabScreen(
        tabType: TabType,
    ) {
        // Obtained through Hilt, so the same instance and its state survive recompositions of this
        // screen.
        val viewModel: TabViewModel = hiltViewModel()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val context = LocalContext.current
        val navController = LocalNavController.current
        val actionHandler = LocalActionHandler.current

        // Each new state value from the view model recomposes the content below.
        val state by viewModel.state.collectAsState()

        // Keyed on Unit, so onScreenOpened runs once each time this screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.onScreenOpened()
        }

        // Each effect emitted by the view model is performed with the navigation controller,
        // action handler and context captured above.
        CollectViewModelEffects(viewModel) { effect ->
            effect.perform(navController, actionHandler, context)
        }

        // The view model observes the lifecycle only while this screen is in composition, and
        // onDispose removes it again.
        DisposableEffect(Unit) {
            lifecycle.addObserver(viewModel)
            onDispose { lifecycle.removeObserver(viewModel) }
        }

        // Back navigation is routed to the view model's onBackClicked.
        BackNavigationHandler.Content(navController) { viewModel.onBackClicked() }

        // Both tab types receive the same state and event handler, and null as the last argument.
        when (tabType) {
            TabType.SETTINGS -> SettingsTabContent(state, viewModel::handleEvent, null)

            TabType.WORKOUT -> WorkoutTabContent(state, viewModel::handleEvent, null)
        }
    }

    @Composable
    fun TabDemo(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = "Tab",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.headline,
            )

            // Both tab rows and the text field below share these two values, so a change made
            // through one of them shows in the others.
            val selectedTab = rememberMutableState("Arms")
            val isEnabled = rememberMutableState(false)

            Text(text = "Resizable:", modifier = Modifier.padding(top = 32.dp))
            ResizableTabs(
                selectedTab.value,
                isEnabled.value,
                { isEnabled.value = it },
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                0f,
                0f,
            )

            Text(text = "Fixed:", modifier = Modifier.padding(top = 32.dp))
            FixedTabs(
                selectedTab.value,
                isEnabled.value,
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                onEnabledChange = { isEnabled.value = it },
            )

            // The trailing lambda writes the typed text into selectedTab, which both tab rows
            // receive.
            TitledTextField("Title", selectedTab.value, Modifier.padding(top = 32.dp)) {
                selectedTab.value = it
            }
        }
    }

    /**
     * A WrappedDrawable yields its inner drawable. Any other drawable, including null,
     * is returned unchanged.
     */
    fun unwrapDrawable(drawable: Drawable?): Drawable? {
        // Only one layer is removed, so a wrapper around another wrapper returns the inner
        // wrapper.
        if (drawable is WrappedDrawable) {
            return drawable.wrappedDrawable
        }
        return drawable
    }

    fun applyTint(drawable: Drawable, tint: Int) {
        // The tint is set on the passed drawable itself, so nothing is returned.
        drawable.setTint(tint)
    }

    /**
     * Ensures that `index` specifies a valid *element* in an array, list or a string of size
     * `size`.
     *
     * @throws IndexOutOfBoundsException if the `index` is out of [`0`, `size - 1`] range
     */
    fun checkElementIndex(index: Int, size: Int) {
        // For size 3, indices 0 to 2 pass and 3 throws. For size 0, every index throws.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Ensures that `index` specifies a valid *position* in an array, list or a string of size
     * `size`.
     *
     * @throws IndexOutOfBoundsException if `index` is negative or greater than `size`
     */
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike the element check, an index equal to size is allowed. For size 3, 3 passes and 4
        // throws; for size 0, only 0 passes.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Ensures that `fromIndex` and `toIndex` describe a valid range in a collection of size `size`.
     *
     * @throws IndexOutOfBoundsException if `fromIndex` is negative or `toIndex` is greater than `size`
     * @throws IllegalArgumentException if `fromIndex` is greater than `toIndex`
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -2 throws
        // IndexOutOfBoundsException, not IllegalArgumentException. An empty range such as 2 to 2
        // passes.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        // Example: fromIndex 2 and toIndex 1 with size 3 pass the bounds check but fail here.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
