/*
 * Gson request body for plan generation; planType defaults to null, so the argument can be left
 * out.
 */
package plan.request

data class GeneratePlanRequest(
    @field:com.google.gson.annotations.SerializedName("plan_type")
    val planType: String? = null
)
