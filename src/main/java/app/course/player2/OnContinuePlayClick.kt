/*
 * Continue-play event; trackEvent defaults to true unless callers pass false.
 */
package app.course.player2

data class OnContinuePlayClick(val trackEvent: Boolean = true): PlayerEvent
