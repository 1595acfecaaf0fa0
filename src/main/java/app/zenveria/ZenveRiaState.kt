/*
 * Screen state holding loading and button flags, the current set of body areas and the updated
 * list.
 */
package app.zenveria

import app.gender.BodyArea
import app.mvi.StateSignal

data class ZenveRiaState(
    val loading: Boolean,
    val buttonEnabled: Boolean,
    val currentZenveRia: Set<BodyArea>,
    val updatedZenveRia: List<BodyArea>
) : StateSignal {

    companion object {
        /**
         * Starting state: not loading, button disabled, both selections empty.
         */
        val INITIAL = ZenveRiaState(
            loading = false,
            buttonEnabled = false,
            currentZenveRia = setOf(),
            updatedZenveRia = listOf()
        )
    }
}
