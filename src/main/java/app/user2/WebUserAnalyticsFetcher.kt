/*
 * Fetches web attribution data from the user API and turns it into a WebUserAnalytics. It returns
 * null when source, campaign, medium and content are all absent, or when the fetch fails.
 */
package app.user2

import app.coroutines3.UserRepository
import app.onboarding11.WebUserAnalytics
import app.profile.SummaryMapper
import api.response.WebAnalytics
import kotlin.coroutines.cancellation.CancellationException

class WebUserAnalyticsFetcher internal constructor(private val repository: UserRepository, private val analyticsMapper: SummaryMapper) {

    suspend fun fetchAnalytics(): WebUserAnalytics? = try {
        val result = repository.userApi.getWebAnalytics() as WebAnalytics
        if (result.source == null && result.campaign == null && result.medium == null && result.content == null) null
        else WebUserAnalytics(result.source, result.medium, result.campaign, result.content)
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the caller's coroutine still gets cancelled instead of
        // seeing a null result.
        if (throwable is CancellationException) throw throwable
        // Any other failure, including the cast to WebAnalytics, also yields null, indistinguishable
        // from absent data.
        null
    }
}
