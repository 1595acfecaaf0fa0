/*
 * A sealed base of screen actions; OnFinishSeries carries the chosen rating.
 */
package app.selnoto

import app.mvi.Event

sealed class SeriesAction : Event {

    data class OnFinishSeries(val rating: Int) : SeriesAction()
}
