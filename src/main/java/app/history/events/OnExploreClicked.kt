/*
 * Payload-free HistoryEvent; as a data object it has one instance.
 */
package app.history.events

data object OnExploreClicked : HistoryEvent()
