/*
 * Composable screens and helpers for the purchase flow. showAccountPrompt collects two view-model
 * flows into local flags and shows at most one blocking dialog, either an account choice or a
 * purchase retry. Each dialog's buttons call back into the view model and clear the flag that
 * showed it. showScaffold shows a bottom-sheet prompt, leaves the screen once the sheet is hidden
 * and logs one analytics event on entry. Two small helpers find the root coordinator of a layout
 * node tree and build a handler on the main looper.
 */
package app.ui6

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.compose.LocalNavController as LocalNavigator
import app.ui.components.rememberMutableState
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.billing4.PaymentViewModel as BillingViewModel
import androidx.compose.ui.window.DialogProperties as AlertDialogProperties
import dialog.bottomsheet.BottomSheetDialogWithAction
import dialog.bottomsheet.BottomSheetDialogWithActionModel
import androidx.activity.compose.BackHandler as BackPressHandler
import kotlinx.coroutines.launch
import node.LayoutCoordinator
import app.ui.sheet.LocalSheetState as LocalBottomSheetState

object BillingScreens {

    // Walks up the tree until the topmost node and returns its coordinator.
    fun findRootLayoutNode(coordinator: LayoutCoordinator): LayoutCoordinator {
        // Starts from the node behind the coordinator's delegate; each step follows parentEntry,
        // so the loop stops at the first node whose parent entry has no node.
        var node = coordinator.delegate.node
        while (node.parentEntry()?.node != null) {
            node = node.parentEntry()!!.node!!
        }
        // The outermost entry of the root node's chain supplies the coordinator, and the !! throws
        // if it has none.
        return node.nodeChain.outer.findCoordinator()!!
    }

    fun createMainHandler(): Handler {
        // From API 28 the handler is asynchronous, so its messages are not held back by
        // synchronization barriers; older versions fall back to a plain handler on the same main
        // looper.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
    }

    @Composable
    fun showAccountPrompt(
        billingViewModel: BillingViewModel,
        modifier: Modifier
    ) {
        // Both flags survive recomposition and start false, so no dialog shows until a flow emits
        // true.
        val showAccountChoice = rememberMutableState(false)
        val showRetry = rememberMutableState(false)
        LaunchedEffect(Unit) {
            // The first collector runs in a child coroutine so both flows are collected at the
            // same time; collect suspends, so two collects written in sequence would leave the
            // second waiting until the first flow completes.
            launch {
                billingViewModel.accountConflict.collect { showAccountChoice.value = it }
            }
            billingViewModel.purchaseFailed.collect { showRetry.value = it }
        }
        // When both flags are true the account choice wins, and the retry dialog only appears once
        // that choice has cleared its flag.
        if (showAccountChoice.value) {
            // Each button passes its choice to the view model as the boolean and then hides the
            // dialog.
            showAccountChoiceDialog(
                useCurrentAccount = {
                    billingViewModel.useCurrentAccount(useCurrentAccount = true)
                    showAccountChoice.value = false
                },
                useOldAccount = {
                    billingViewModel.useCurrentAccount(useCurrentAccount = false)
                    showAccountChoice.value = false
                },
                modifier = Modifier
            )
        } else if (showRetry.value) {
            // The flag is cleared before the retry starts, so the dialog leaves composition before
            // the view model begins the new purchase.
            showRetryDialog(
                onRetry = {
                    showRetry.value = false
                    billingViewModel.retrySubscriptionPurchase()
                },
                modifier = Modifier
            )
        }
    }

    @Composable
    fun showAccountChoiceDialog(
        useCurrentAccount: () -> Unit,
        useOldAccount: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The remembered no-op keeps one lambda across recompositions; with back-press and
        // outside-click dismissal both turned off in the properties, only the button callbacks can
        // close this dialog.
        val onDismissRequest = remember { {} }
        AlertDialogContent(
            title = UiText.resource(2131887812),
            text = ResourceString(2131887810),
            onDismissRequest = onDismissRequest,
            buttons = {
                AccountChoiceButtons(useOldAccount = useOldAccount, useCurrentAccount = useCurrentAccount)
            },
            modifier = modifier,
            properties = AlertDialogProperties(false, false),
        )
    }

    @Composable
    fun showRetryDialog(
        onRetry: () -> Unit,
        modifier: Modifier
    ) {
        // Dismissal is a no-op here as well, so the retry dialog stays up until its buttons act.
        val onDismissRequest = remember { {} }
        AlertDialogContent(
            title = UiText.resource(2131886570),
            text = LocalizedStrings.retryDialogText,
            onDismissRequest = onDismissRequest,
            buttons = {
                RetryButtons(onRetry = onRetry)
            },
            modifier = modifier,
            properties = AlertDialogProperties(false, false),
        )
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun showScaffold(messageTextResId: Int) {
        // Navigator and sheet state are read from composition locals, so this composable needs
        // providers for both above it.
        val navigator = LocalNavigator.current
        val sheetState = LocalBottomSheetState.current
        val analyticsTracker = analyticsTracker()

        // This re-runs whenever sheetState.isVisible changes and leaves the screen once it is false,
        // including on first composition if it starts false.
        LaunchedEffect(sheetState.isVisible) {
            if (!sheetState.isVisible) navigator.popBackStack()
        }

        LaunchedEffect(Unit) {
            // Keyed on Unit, the event is logged once each time the screen enters composition, not
            // on every recomposition.
            analyticsTracker.trackEvent("first_practice_popup__screen__load")
        }

        // Back presses are taken over and routed through a navigation action rather than the
        // system default.
        BackPressHandler(onBack = app.plan.hidden.NavigateAction(navigator, 5))

        BottomSheetDialogWithAction(
            BottomSheetDialogWithActionModel(
                title = UiText.resource(2131886678),
                subtitle = ResourceString(messageTextResId),
                positiveButtonText = ResourceString(2131886671),
                negativeButtonText = ResourceString(2131886144),
                loading = false,
            ),
            // The answer goes back to the tutorial screen under the dialog, which the sheet leaves.
            app.plan.hidden.NavigateAction(navigator, 6),
            app.plan.hidden.NavigateAction(navigator, 7),
        )
    }
}
