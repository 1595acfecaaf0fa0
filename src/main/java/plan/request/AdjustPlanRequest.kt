package plan.request

/**
 * Carries one free-form action string; nothing here limits which values it may take.
 */
data class AdjustPlanRequest(
    @field:G8.b_2("action")
    val action: String
)
