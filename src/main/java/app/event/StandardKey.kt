/*
 * Singleton EventKey carrying no data, alongside PushKey and Custom.
 */
package app.event

object StandardKey: EventKey(){}
