/*
 * Composable onboarding step that shows the branch-type picker bound to the onboarding view
 * model's profile flow. It collects the profile and passes its branch to ComposeScreens2.App, with
 * updateBranchType as the change callback. A SelectionSync effect runs keyed on that branch, so it
 * is relaunched each time the branch value changes.
 */
package app.onboarding12

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ComposeScreens2
import kotlinx.coroutines.CoroutineScope

internal object BranchTypeStep {
    @Composable
    operator fun invoke(scope: OnBoardingBackHandlerState) {
        val state = scope.onBoardingViewModel.profileFlow.collectAsState()
        val branchType = state.value.branch
        // The effect is created again only when the scope or the collected state changes
        val effect = remember(scope, state) { SelectionSync(scope, state, null) }
        // The remembered SelectionSync is cast to a suspend lambda so that LaunchedEffect can run
        // it, and it restarts whenever branchType differs from the previous composition.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(branchType, effect as suspend CoroutineScope.() -> Unit)
        // This reads state.value.branch again. In the same composition it is the value held in
        // branchType.
        ComposeScreens2.App(
            state.value.branch,
            scope.onBoardingViewModel::updateBranchType,
            null
        )
    }
}
