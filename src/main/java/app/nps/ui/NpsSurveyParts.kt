package app.nps.ui

import analytics.AnalyticsManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.nps2.NpsViewModel
import app.nps2.ScreenState
import app.ui.strings.ResourceString
import app.ui6.ComposeDialogs2
import nps.feedback.FeedbackViewModel
import survey.category.SurveyCategoryModel

// nps4: the parts of the NPS survey's two steps (NpsScreen: the categories; NpsListScreen: their subcategories).

/** The first step's categories, one checkbox row each; a click hands its index and category to [onItemClick]. */
@Composable
internal fun NpsCategoryTabs(list: List<SurveyCategoryModel>, onItemClick: (Int, SurveyCategoryModel) -> Unit) {
    Column(modifier = Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        list.forEachIndexed { index, category ->
            ComposeDialogs2.checkboxRow(category.title, category.description.ifEmpty { null }, category.selected, { onItemClick(index, category) }, Modifier)
        }
    }
}

/** The first step's buttons: close, and next once a category is selected (or always with [nextAlwaysEnabled]). */
@Composable
internal fun NpsTabButtons(list: List<SurveyCategoryModel>, onClose: () -> Unit, onNext: () -> Unit, nextAlwaysEnabled: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        SecondaryButton(ResourceString(R.string.quizplan_close), onClose, Modifier.weight(1f))
        PrimaryButton(ResourceString(R.string.quizplan_next), onNext, Modifier.weight(1f), enabled = nextAlwaysEnabled || list.any { it.selected })
    }
}

/** The second step's button: [onToggle] goes on to the feedback step. */
@Composable
internal fun NpsListButton(onToggle: SurveyNextHandler) {
    PrimaryButton(ResourceString(R.string.quizplan_next), { onToggle() }, Modifier.fillMaxWidth().padding(vertical = 16.dp))
}

/**
 * The survey's submit (the first commit's onboarding3.OnboardingActionLambda kind 12, listed): logs
 * "nps_survey__submit__click" with the NPS day and the selection's tags, then opens the feedback step (back allowed).
 */
class SurveyNextHandler(
    private val analyticsManager: AnalyticsManager,
    private val viewModel: FeedbackViewModel,
    private val npsViewModel: NpsViewModel,
) : () -> Unit {
    override fun invoke() {
        val npsDay = viewModel.state.value
        val npsSurveyTags: List<*> = viewModel.params.tags
        // The submit event is tracked before the feedback event is sent to the view model.
        analyticsManager.trackEventWithPairs("nps_survey__submit__click", Pair("nps_day", npsDay), Pair("nps_tags", npsSurveyTags))
        npsViewModel.navigate(ScreenState.Feedback(true))
    }
}
