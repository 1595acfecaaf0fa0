/*
 * Payload-free HomeEvent singleton, distinct from Init though neither carries data.
 */
package app.home2

data object OnScreenLoad : HomeEvent()
