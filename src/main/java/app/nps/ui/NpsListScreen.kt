/*
 * Shows survey categories with checkable subcategories in a scrollable content dialog. showNpsList
 * collects the category list from the NPS view model, starts the screen's effects once and builds
 * the callbacks. showNpsListItems only lays those out, so it can be driven with plain data.
 * Checkbox changes, the bottom button and dismissal all route back to the two view models.
 */
package app.nps.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import survey.category.SurveyCategoryModel
import app.nps2.NpsViewModel
import app.ui6.ComposeDialogs2
import app.ui6.rememberAnalyticsManager
import app.ui.sheet.LocalSheetState
import app.ui.strings.ResourceString
import app.ui.text.UiString
import nps.feedback.FeedbackViewModel

object NpsListScreen {
    @Composable
    fun showNpsList(
        viewModel: FeedbackViewModel, yogaNpsViewModel: NpsViewModel
    ) {
        val analyticsManager = rememberAnalyticsManager()
        val sheetState = LocalSheetState.current
        // The constant key makes the effect start once when the screen enters composition and be
        // cancelled when it leaves; recompositions do not restart it.
        LaunchedEffect(true) {
            npsListEffects(analyticsManager, viewModel, sheetState, yogaNpsViewModel)
        }
        // Until dataFlow first emits, the list is empty and the column shows no rows.
        val list = yogaNpsViewModel.dataFlow.collectAsState(initial = emptyList()).value
        // Keyed on the view model so the same lambda survives recompositions and rows are not
        // handed a new callback each time.
        val onItemClick = remember(yogaNpsViewModel) {
            { category: SurveyCategoryModel, subcategory: SurveyCategoryModel.SubCategory, checked: Boolean ->
                yogaNpsViewModel.onSubcategoryChecked(category, subcategory, checked)
            }
        }
        val onToggle = SurveyNextHandler(
            analyticsManager = analyticsManager, viewModel = viewModel, npsViewModel = yogaNpsViewModel
        )
        val onClose = remember(yogaNpsViewModel) { { yogaNpsViewModel.dismiss() } }
        showNpsListItems(
            list = list, onItemClick = onItemClick, onToggle = onToggle, onDone = onClose
        )
    }

    @Composable
    internal fun showNpsListItems(
        list: List<SurveyCategoryModel>,
        onItemClick: (SurveyCategoryModel, SurveyCategoryModel.SubCategory, Boolean) -> Unit,
        onToggle: SurveyNextHandler, onDone: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        ComposeDialogs2.contentDialog(
            title = UiString.resource(2131887114), subTitle = ResourceString(2131887113),
            onDone = onDone, content = {
                LazyColumn {
                    // One row per category, drawn by NpsTabItemContent from the whole list and its
                    // index.
                    items(list.size) { index -> NpsTabItemContent(list, index, onItemClick) }
                }
            }, buttonLabel = { NpsListButton(onToggle) },
            modifier = modifier, scrollable = true
        )
    }
}
