/*
 * Singleton HistoryEvent without data; its toString prints just its name.
 */
package app.history.events

data object OnInit : HistoryEvent()
