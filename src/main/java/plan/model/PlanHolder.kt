/*
 * Pairs a plan type with an optional instructor type entitlement.
 */
package plan.model

import app.navigation.PlanType
import app.training.InstructorType

class PlanHolder(
    val planType: PlanType,
    val entitlement: InstructorType?
)
