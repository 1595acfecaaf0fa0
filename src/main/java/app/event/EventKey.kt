/*
 * Sealed key type whose Custom variant wraps an arbitrary string key.
 */
package app.event

sealed class EventKey{
    data class Custom(val keyValue: String): EventKey()
}
