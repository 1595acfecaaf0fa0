package plan.model

import app.training.InstructorType

/**
 * Pairs a plan type with an entitlement that may be null.
 */
class PlanHolder(
    val planType: PlanType,
    val entitlement: InstructorType?
)
