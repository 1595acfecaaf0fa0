/*
 * Data-free screen state, serializable so saved back stacks can hold it.
 */
package app.nps2

import kotlinx.serialization.Serializable

@Serializable object Loading : ScreenState()
