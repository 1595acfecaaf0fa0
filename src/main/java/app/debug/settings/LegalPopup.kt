/*
 * Fills the legal-popup debug screen. Two toggles read and write flags on actions.prefManager. Two
 * read-only rows show the policies-accepted date and the serialized profile, both read from
 * actions.environment when the screen is populated.
 */
package app.debug.settings

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class LegalPopup(val actions: LegalPopupActions) : Screen(
    id = "legal_popup",
    title = "Legal popup"
) {

    override suspend fun populate(scope: DebugMenuScope, context: Context): Unit = scope.run {
        val acceptDateUTC = actions.environment.getPoliciesAcceptedDate()

        toggle(
            "skip legal popup",
            actions.prefManager.skipLegalPopup
        ) { actions.prefManager.skipLegalPopup = it }

        toggle(
            "force accept date",
            actions.prefManager.forceAcceptDate
        ) { actions.prefManager.forceAcceptDate = it }

        // The change handler is empty, so any edit made in this row is discarded.
        text("User accept date (UTC)", acceptDateUTC) { }
        info("Current legal config", "\n${actions.environment.getSerializedProfile()}")
    }
}
