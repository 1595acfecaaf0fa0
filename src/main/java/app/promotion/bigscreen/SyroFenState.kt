/*
 * State for the promotion screen; DEFAULT starts loading, with no error, and not yet shown.
 */
package app.promotion.bigscreen

import app.errors.ErrorState
import app.mvi.StateSignal

public data class SyroFenState(
  val isLoading: Boolean = true,
  val appError: ErrorState? = null,
  val hasBeenShown: Boolean = false,
) : StateSignal {
  public companion object {
    public val DEFAULT: SyroFenState = SyroFenState()
  }
}
