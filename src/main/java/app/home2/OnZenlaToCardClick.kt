/*
 * Declares a stateless singleton event placed directly under HomeEvent.
 */
package app.home2

data object OnZenlaToCardClick : HomeEvent()
