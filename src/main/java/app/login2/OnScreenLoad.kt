/*
 * Parameterless login event; as a data object, it has one instance.
 */
package app.login2

data object OnScreenLoad : LoginEvent()
