/*
 * Carries one checked plan duration as a ContractScope value.
 */
package app.contract2

import app.consent.state.SolteBexSettings

data class OnCheckPlanDuration(
    val planDuration: SolteBexSettings.PlanDuration
) : ContractScope {
}
