/*
 * Converts a flow response model into a FlowResult by keeping its flow name and mapping each data
 * entry through QuizAnswerMapper.
 */
package activity.mapper

import com.google.gson.Gson as g_2
import app.zenleto.model.ZenletoFlowApiModel
import app.util3.Transformer
import onboarding4.FlowResult

class ActivityMapper(val gson: g_2) : Transformer<ZenletoFlowApiModel, FlowResult> {

    override fun transform(from: ZenletoFlowApiModel): FlowResult = toEntity(from)

    fun toEntity(from: ZenletoFlowApiModel): FlowResult {
        return FlowResult(
            flowName = from.flowName,
            data = from.data?.mapNotNull {
                QuizAnswerMapper(gson).transform(it)
            } ?: emptyList()
        )
    }
}
