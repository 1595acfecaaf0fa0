package app.onboarding.ui

/** What an onboarding option draws before its title: nothing, or a check box. */
enum class GoalType {
    NONE,
    CHECKBOX,
}
