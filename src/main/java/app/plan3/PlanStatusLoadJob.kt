/*
 * Reads the current user profile once by taking first() on its flow and picks a well-done text:
 * the name template when a first name exists, and a plain message when the profile or its first
 * name is null. It then updates the plan state inside the transaction from the profile, which may
 * be null, and that text.
 */
package app.plan3

import ui.complete.FeedbackListener
import ui.complete.FeedbackPresenter
import ui.complete.PlanCompleteState
import app.mvi.StateViewModel
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.bralerio.R
import kotlinx.coroutines.flow.first

internal suspend fun loadPlanStatus(vm: PlanViewModel, transaction: StateViewModel<PlanCompleteState, FeedbackPresenter, FeedbackListener>.Transaction) {
    val data = vm.getUserInteractor.getUserProfile().first()
    val firstName = data?.firstName
    val wellDoneText = if (firstName != null) {
        UiText.resource(R.string.templateWellDonePlanComplete, firstName)
    } else {
        ResourceString(R.string.messageWellDonePlanComplete)
    }
    transaction.modify {
        vm.updateState(
            it,
            data,
            wellDoneText,
        )
    }
}
