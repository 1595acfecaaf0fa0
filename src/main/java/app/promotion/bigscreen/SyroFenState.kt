package app.promotion.bigscreen

import app.errors.ErrorState
import app.mvi.StateSignal

/**
 * Unlike the highlight state, loading defaults to true, so DEFAULT starts in loading.
 */
public data class SyroFenState(
  val loading: Boolean = true,
  val error: ErrorState? = null,
) : StateSignal {
  public companion object {
    public val DEFAULT: SyroFenState = SyroFenState()
  }
}
