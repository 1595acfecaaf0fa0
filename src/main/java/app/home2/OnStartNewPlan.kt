/*
 * Declares a stateless singleton event in the SolteBexEvent group of HomeEvent.
 */
package app.home2

data object OnStartNewPlan : HomeEvent.SolteBexEvent()
