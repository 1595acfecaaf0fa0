package app.ui6

import app.navigation.PlanType
import app.training.InstructorType

/** The plan type helpers of this package (YogaUtils.kt) under the names their Java-shaped callers use. */
object PlanTypeTexts {
    /** The instructor of [planType], if it has one. */
    fun toPlanType(planType: PlanType): InstructorType? = planType.toPlanType()

    /** The title of [planType]'s plan. */
    fun planTitleRes(planType: PlanType): Int = planType.getPlanTitleRes()

    /** The long title of [planType]'s plan. */
    fun getPlanTitleResExt(planType: PlanType): Int = planType.yogaTypeTitle
}
