/*
 * Builds the Billing debug screen with three buttons. Each button gets its own BillingCallback
 * that holds this screen and differs only by id, so the callback can reach the screen's action
 * when it is clicked.
 */
package app.debug.settings

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class BillingItem(
    val action: SnackbarType,
) : Screen(
    id = "billing",
    title = "Billing",
) {
    override suspend fun DebugMenuScope.build(context: Context) {

        // The ids must match the branches in BillingCallback.invoke: 0 consumes credits and 1
        // shows the promo dialog.
        button(
            label = "Consume products",
            value = null,
            onClick = BillingCallback(
                item = this@BillingItem,
                id = 0,
            )
        )

        button(
            label = "Show promo offer",
            value = null,
            onClick = BillingCallback(
                item = this@BillingItem,
                id = 1,
            )
        )

        // Id 2 has no branch of its own and reaches the else branch, which opens the internal
        // unlock dialog.
        button(
            label = "Show internal unlock",
            value = null,
            onClick = BillingCallback(
                item = this@BillingItem,
                id = 2,
            )
        )
    }
}
