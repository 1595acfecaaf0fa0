package app.debugmenu3

/** The "Quick workout" check box of the Workout section. */
class ToggleQuickWorkoutAction(private val actions: WorkoutActions) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        actions.setQuickWorkoutEnabled(enabled)
    }
}

/** The "Show identifiers" check box of the Workout section. */
class ToggleShowIdentifiersAction(private val actions: PrivacyContent) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        actions.setNeedToShowIdentifiers(show)
    }
}
