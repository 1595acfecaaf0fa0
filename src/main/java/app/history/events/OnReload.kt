/*
 * Another payload-free HistoryEvent singleton, usable directly in exhaustive when branches.
 */
package app.history.events

data object OnReload : HistoryEvent()
