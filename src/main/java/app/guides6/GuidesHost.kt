/*
 * Bundles the payment and guide-list view models with a connection banner, and merges three
 * boolean sources into one busy flag that is true while any of them is true.
 */
package app.guides6

import app.billing4.PaymentViewModel
import app.guides4.GuidesListViewModel
import app.ui6.isConnecting
import appsconnection.ConnectionBannerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GuidesHost(
    val billingViewModel: PaymentViewModel,
    val guidesViewModel: GuidesListViewModel,
) {
    /** True while any of the combined flags is true. */
    val flows: Flow<Boolean> = combine(
        *arrayOf(
            isConnecting(billingViewModel),
            billingViewModel.loadingFlow(),
            guidesViewModel.selectionHolder.loadingFlow(),
        )
    ) { values -> values.any { it } }
    /**
     * Built once per host, so every collector given this host shares this banner.
     */
    val messages = ConnectionBannerImpl()
}
