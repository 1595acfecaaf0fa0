package app.onboarding.ui

/** One option of GoalOptionKt's preview list: its label, optional subtext, kind and selection. */
data class OnboardingOptionPreviewConfig(
    val label: String,
    val subtext: String?,
    val goalType: GoalType,
    val selected: Boolean = false,
)
