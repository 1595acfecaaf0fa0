/*
 * Binds one day and its workout to a two-argument callback, giving the no-argument click action
 * that PlanChip takes.
 */
package app.mapping3

import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem

class WorkoutClickHandler(
  private val item: SolteBexDayModel,
  private val workout: SolteBexItem,
  private val onClick: (SolteBexDayModel, SolteBexItem) -> Unit
): () -> Unit {
  override fun invoke() {
    onClick(item, workout)
  }
  
}
