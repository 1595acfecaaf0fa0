/*
 * Shows the secondary button only when the value is at least 3: for example, 2 hides it and 3
 * shows it.
 */
package app.rentetix

import rentetix.RenteTixState

class StateReducer(
  private val value: Int,
) : (RenteTixState) -> RenteTixState {
  override operator fun invoke(
    state: RenteTixState,
  ): RenteTixState {
    return state.copy(
      shouldShowSecondaryButton = value >= 3,
    )
  }
}
