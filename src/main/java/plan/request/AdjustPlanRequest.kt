/*
 * Gson request body that carries a single action string under the key action.
 */
package plan.request

data class AdjustPlanRequest(
    @field:com.google.gson.annotations.SerializedName("action")
    val action: String
)
