/*
 * Shows the survey's category tabs as a non-scrolling content dialog. showNpsScreen collects
 * yogaCategories, captures the system back press, starts the screen's effects once and binds each
 * user action to an NpsViewModel method. showNpsTabs only lays these out.
 */
package app.nps.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import survey.category.SurveyCategoryModel
import app.nps2.NpsViewModel
import app.ui.ComposeBackHandler
import app.ui6.ComposeDialogs2
import app.ui6.rememberAnalyticsManager
import app.ui.sheet.LocalSheetState
import app.ui.strings.ResourceString
import app.ui.text.UiString
import nps.feedback.FeedbackViewModel

object NpsScreen {
    @Composable
    fun showNpsScreen(
        viewModel: FeedbackViewModel, yogaNpsViewModel: NpsViewModel
    ) {
        val analyticsManager = rememberAnalyticsManager()
        // Starts as an empty list, so the tabs render nothing until yogaCategories first emits.
        val categoriesState = yogaNpsViewModel.yogaCategories.collectAsState(initial = emptyList())
        val sheetState = LocalSheetState.current
        val onBackPressed = remember(yogaNpsViewModel) { { yogaNpsViewModel.onBackPressed() } }
        // Enabled unconditionally, so while this screen is composed the system back press goes to
        // onBackPressed instead of the default handling.
        ComposeBackHandler.handle(true, onBackPressed)
        LaunchedEffect(true) {
            npsScreenEffects(analyticsManager, viewModel, sheetState, yogaNpsViewModel)
        }
        val list = categoriesState.value
        // The category argument is ignored; only the tapped position reaches selectTab.
        val onItemClick = remember(yogaNpsViewModel) {
            { index: Int, _: SurveyCategoryModel -> yogaNpsViewModel.selectTab(index) }
        }
        val onClose = remember(yogaNpsViewModel) { { yogaNpsViewModel.dismissNpsDialog() } }
        val onNext = remember(yogaNpsViewModel) { { yogaNpsViewModel.onNextClicked() } }
        val onBack = remember(yogaNpsViewModel) { { yogaNpsViewModel.onBackClicked() } }
        showNpsTabs(list = list, onItemClick = onItemClick, onClose = onClose, onNext = onNext, onBack = onBack)
    }

    @Composable
    internal fun showNpsTabs(
        list: List<SurveyCategoryModel>, onItemClick: (Int, SurveyCategoryModel) -> Unit,
        onClose: () -> Unit, onNext: () -> Unit,
        onBack: () -> Unit, modifier: Modifier = Modifier
    ) {
        // The dialog's own onDone is wired to onBack (onBackClicked), a different view model
        // method from the one the system back press calls.
        ComposeDialogs2.contentDialog(
            title = UiString.resource(2131887116), subTitle = ResourceString(2131887115),
            onDone = onBack, content = { NpsCategoryTabs(list, onItemClick) },
            buttonLabel = { NpsTabButtons(list, onClose, onNext, false) },
            modifier = modifier, scrollable = false
        )
    }
}
