package app.debugmenu3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import prefs.UserPayload

// The User section's rows over the user-status flow: each collection collects the status flow
// anew and renders one field of each value as text (null when there is no user or no value).

/** "User ID". */
class TwelfthScreen(private val source: Flow<UserPayload?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(UserIdMapper(collector))
    }
}

/** "Paid". */
class EmptyStateJob(private val source: Flow<UserPayload?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it?.isPaid?.toString()) }
    }
}

/** "Trial". */
class NinthScreen(private val source: Flow<UserPayload?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it?.isTrial?.toString()) }
    }
}

/** "Freemium". */
class BillingOnboardingViewModel(private val source: Flow<UserPayload?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it?.isFreemium?.toString()) }
    }
}

/** "Validation Status". */
class ValidationStatusItem(private val source: Flow<UserPayload?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it?.validationStatus) }
    }
}
