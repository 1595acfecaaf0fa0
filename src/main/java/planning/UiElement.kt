package planning

/**
 * The settings rows of the plan screen that react to a click.
 */
enum class UiElement {
    PlanActive,
    Level,
    PracticeDuration,
    TargetAreas,
    PlanType,
    PlanDuration,
    Savasana,
}
