/*
 * Singleton HomeEvent without fields, so every dispatch sends the same instance.
 */
package app.home2

data object OnPlanChangeClick : HomeEvent()
