/*
 * Holds screen state with a loading flag, title and subtitle. The value empty is not loading and
 * has blank texts.
 */
package app.quiz3

import app.mvi.StateSignal

internal data class NordeRoState(
    val loading: Boolean,
    val title: String,
    val subTitle: String
) : StateSignal {

    companion object {
        val empty = NordeRoState(
            loading = false,
            title = "",
            subTitle = ""
        )
    }
}
