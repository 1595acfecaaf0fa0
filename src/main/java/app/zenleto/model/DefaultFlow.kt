/*
 * A ResultWrapper that pairs a flow with a Throwable carried alongside it.
 */
package app.zenleto.model

data class DefaultFlow(val zenletoFlow: ZenletoFlowApiModel, val exception: Throwable) :
    ResultWrapper
