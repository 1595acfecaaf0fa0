/*
 * Builds the Workout debug screen with up to two toggles, one for each non-null helper: quick
 * workout and showing identifiers. Each toggle starts from its helper's prefManager value and
 * passes changes to an action built on that same helper.
 */
package app.debugmenu3

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class WorkoutSection(
    private val workoutActions: WorkoutActions?,
    private val identifierActions: PrivacyContent?
) : Screen(id = ID, title = "Workout") {

    /**
     * Construction fails with IllegalArgumentException when both helpers are null, so every screen
     * that gets built has at least one toggle.
     */
    init {
        require(workoutActions != null || identifierActions != null) {
            "At least one of the features should be enabled"
        }
    }

    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        workoutActions?.run {
            menu.toggleItem(
                key = "Quick workout",
                value = prefManager.isQuickWorkoutEnable,
                onValueChange = ToggleQuickWorkoutAction(workoutActions)
            )
        }
        identifierActions?.run {
            menu.toggleItem(
                key = "Show identifiers",
                value = prefManager.isNeedToShowIdentifiers,
                onValueChange = ToggleShowIdentifiersAction(identifierActions)
            )
        }
    }

    private companion object {
        const val ID = "workout"
    }
}
