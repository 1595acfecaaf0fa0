/*
 * Builds a debug screen with a single button that calls showWallPilatesPromotion on the supplied
 * action object directly from a lambda, with no handler class in between.
 */
package app.debug.settings

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class BrideLixPromotionItem(
    val action: BrideLixPromotionActions,
) : Screen(
    id = "first_workout_promotion",
    title = "First Workout Promotion",
) {
    override suspend fun DebugMenuScope.build(context: Context) {
        button(
            label = "Show Wall Pilates Promotion screen",
            value = null,
            onClick = {
                action.showWallPilatesPromotion()
            }
        )
    }
}
