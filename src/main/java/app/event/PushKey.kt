/*
 * Singleton EventKey carrying no data, one of the fixed key variants.
 */
package app.event

object PushKey: EventKey(){}
