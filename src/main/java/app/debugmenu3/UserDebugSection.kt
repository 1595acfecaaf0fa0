/*
 * Builds the User debug menu screen. Logout and Delete user always appear, while Register empty
 * user and Force Paid appear only in debug mode, and Force Paid also needs forcePaidHandler.
 * Currency appears only when currencyHandler is given, and five flow entries each take the view
 * model's zenletoFlowLazy value.
 */
package app.debugmenu3

import android.content.Context
import debug.DebugMode as Debug
import app.notification.DebugPrefs
import debugmenu.DebugMenuScope
import debugmenu.Screen
import app.debugmenu.DebugMenuViewModel

class UserDebugSection(
    private val prefsManager: DebugPrefs,
    private val actions: UserFeaturesActions,
    private val currencyHandler: ResumedStateAction? = null,
    private val forcePaidHandler: FeedbackTransitionContent? = null,
    screenContentInner: ScreenContentInner? = null,
) : Screen(ID, NAME) {
    companion object {
        const val ID = "user"
        const val NAME = "User"
    }

    override suspend fun DebugMenuScope.build(context: Context) {
        if (Debug.isDebugEnabled(context)) {
            item("Register empty user", onClick = actions::onRegisterEmptyUserClicked)
        }
        item("Logout", onClick = actions::onLogoutClicked)
        item("Delete user", onClick = actions::onDeleteUserClicked)
        if (Debug.isDebugEnabled(context) && forcePaidHandler != null) {
            toggle("Force Paid", prefsManager.isUserForcePaid, onToggle = { forcePaidHandler.running(it) })
        }
        if (currencyHandler != null) {
            choice("Currency", prefsManager.currencyCode, 3, onSelect = { currencyHandler.purchase(it) })
        }
        // actions must really be a DebugMenuViewModel, or the cast throws ClassCastException after
        // the earlier items have been added.
        val v = actions as DebugMenuViewModel
        flow("User ID", TwelfthScreen(v.zenletoFlowLazy.value))
        flow("Paid", EmptyStateJob(v.zenletoFlowLazy.value))
        flow("Trial", NinthScreen(v.zenletoFlowLazy.value))
        flow("Freemium", BillingOnboardingViewModel(v.zenletoFlowLazy.value))
        flow("Validation Status", ValidationStatusItem(v.zenletoFlowLazy.value))
    }
}
