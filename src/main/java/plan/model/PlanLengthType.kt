package plan.model

/** The length of a plan to generate: standard or short. */
typealias PlanLengthType = app.plan.PlanType
