/*
 * Builds the exercise category picker. ScreenContent gets a ZenlaToViewModel scoped to the
 * activity, waits until its collected plan is non-null, and then hands the plan's practice type
 * and a SessionDurationUpdater bound to that view model to SelectionScreen. SelectionScreen shows
 * a title, a scrolling SelectionList that fills the remaining height, and a back button.
 * SelectionList highlights the entry equal to the current type and passes the tapped category to
 * onSelect. Because the view model store owner is the activity, other screens that use the same
 * owner share this view model instance.
 */
package app.booking.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.button.TextButton
import app.effects.TextStyles
import app.theme.LocalDimensions
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.stringResource
import app.ui6.ButtonContent
import app.ui6.LoadingContainer
import app.ui6.findActivity
import app.ui6.iconRes
import app.ui6.message
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import planstate.PlanState
import zenlato.ZenlaToViewModel

object SelectionScreens {

    @Composable
    fun SelectionScreen(type: PlanState.ExerciseCategory?, onSelect: SessionDurationUpdater?,
        modifier: Modifier = Modifier) {
        val emptyModifier = Modifier
        // The dispatcher is null when no owner is provided; in that case the back button does
        // nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        val horizontalPadding = LocalDimensions.current.horizontalPadding
        val paddedModifier = emptyModifier.fillMaxSize(1.0f).padding(horizontal = horizontalPadding)
        // Top and bottom padding of 56 and 32 dp, plus system bar insets, are added on top of the
        // theme's horizontal padding.
        val columnModifier = paddedModifier.padding(top = 56.dp, bottom = 32.dp).systemBarsPadding()

        Column(columnModifier) {
            Text(
                UiText.stringResource(2131887896),
                style = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)
            )

            // Weight 1 gives the list all the height the title and button leave free, so the
            // button stays at the bottom.
            val listModifier = emptyModifier.weight(1.0f)
            // The category list is built once and kept in declaration order for the lifetime of
            // this composition.
            val categories = remember { PlanState.ExerciseCategory.entries.toImmutableList() }

            SelectionList(categories, type, onSelect, listModifier)

            val buttonModifier = emptyModifier.fillMaxWidth(1.0f)
            // Tapping the button goes through the same back dispatcher as the system back gesture.
            TextButton(ResourceString(2131886154), { backDispatcher?.onBackPressed() }, buttonModifier)
        }
    }

    @Composable
    fun SelectionList(items: ImmutableList<PlanState.ExerciseCategory>, selected: PlanState.ExerciseCategory?, onSelect: SessionDurationUpdater?,
        modifier: Modifier) {
        // The scroll position is remembered, so it survives recomposition.
        val scrollModifier = modifier.verticalScroll(rememberScrollState())
        val columnModifier = scrollModifier.padding(top = 20.dp).fillMaxWidth(1.0f)
        Column(columnModifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            for (item in items) {
                val itemModifier = Modifier.fillMaxWidth(1.0f)
                val icon = painterResource(item.iconRes)
                val title = item.title
                val message = item.message
                // When selected is null, no entry is highlighted.
                val isSelected = selected == item
                // The click lambda is rebuilt when onSelect or the item changes, and reused otherwise.
                val onClick = remember(onSelect, item) { { onSelect?.invoke(item); Unit } }
                ButtonContent(icon, title, isSelected, onClick, itemModifier, message, false)
            }
        }
    }

    @Composable
    fun ScreenContent() {
        val context = LocalContext.current
        // The as cast throws if the context's activity is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Scoping to the activity returns the same view model on every recomposition and to every
        // screen that uses this owner.
        val model: ViewModel = viewModel<ZenlaToViewModel>(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
        val vm = model as ZenlaToViewModel

        // The sheet shows a spinner while the collected plan is null.
        val planState = vm.state.collectAsState()
        LoadingContainer(isLoading = planState.value == null) {
            val plan = planState.value
            // Re-checks the value inside the content lambda because the loading flag was computed
            // from a separate read.
            if (plan != null) {
                // Keyed on vm, so the same bound reference is reused until the view model instance
                // changes.
                val onSelect = remember(vm) {
                    SessionDurationUpdater(1, vm, ZenlaToViewModel::class.java, "changePracticeType",
                        "changePracticeType(Lcom/bralerio/workout_builder/domain/model/ExerciseCategory;)V", 0)
                }
                SelectionScreen(plan.practiceType, onSelect)
            }
        }
    }
}
