/*
 * Payload-free singleton HomeEvent; its data object toString yields OnQuizCardClick.
 */
package app.home2

data object OnQuizCardClick : HomeEvent()
