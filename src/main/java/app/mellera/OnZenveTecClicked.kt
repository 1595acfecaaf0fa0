/*
 * Event sent when a PlanType is clicked, carrying the clicked type.
 */
package app.mellera

import app.navigation.PlanType

data class OnZenveTecClicked(
    val zenveTec: PlanType,
) : MelleRaEvent
