/*
 * A ResultWrapper that holds only the Throwable and has no flow.
 */
package app.zenleto.model

data class InvalidFlow(val exception: Throwable) : ResultWrapper
