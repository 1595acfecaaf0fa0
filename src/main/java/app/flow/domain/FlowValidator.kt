package app.flow.domain

import app.zenleto.model.ZenletoFlowApiModel

/** Checks a loaded flow before it is used; throws when the flow can't be shown. */
interface FlowValidator {
    fun validate(flow: ZenletoFlowApiModel)
}
