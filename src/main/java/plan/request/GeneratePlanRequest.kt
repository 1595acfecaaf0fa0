package plan.request

/**
 * planType defaults to null, so the request can be built with no arguments.
 */
data class GeneratePlanRequest(
    @field:G8.b_2("plan_type")
    val planType: String? = null
)
