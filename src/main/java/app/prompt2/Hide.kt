/*
 * Defines the single stateless trigger result meaning the rate-us prompt stays hidden.
 */
package app.prompt2

internal data object Hide : NpsTriggerResolver.TriggerResult()
