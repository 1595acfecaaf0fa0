/*
 * A ResultWrapper that holds a flow and has no Throwable attached.
 */
package app.zenleto.model

data class ValidFlow(val zenletoFlow: ZenletoFlowApiModel) : ResultWrapper
