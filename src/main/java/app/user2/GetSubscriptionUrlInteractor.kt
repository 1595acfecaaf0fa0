/*
 * Maps the stored platform id to a Platform and picks where the user manages their subscription:
 * fixed store or help pages for Android and iOS, and a checkout link fetched from the repository
 * for web.
 */
package app.user2

import app.coroutines3.UserRepository
import app.onboarding11.SubscriptionUrl
import core.Platform

class GetSubscriptionUrlInteractor(private val repository: UserRepository) {
    suspend fun getSubscriptionUrl(): SubscriptionUrl? {
        val platformId = repository.getPlatformId()
        // An id that matches no Platform gives null here, which makes the whole result null.
        val platform = Platform.values().firstOrNull { it.id == platformId }

        val url = when (platform) {
            Platform.ANDROID -> {
                "https://play.google.com/store/account/subscriptions"
            }

            Platform.IOS -> {
                "https://support.example/hc/en-us/articles/8389075462813-How-can-I-cancel-the-subscription"
            }

            Platform.WEB -> {
                repository.fetchCheckoutUrl()
            }

            null -> null
        }

        return url?.let {
            SubscriptionUrl(
                url = it,
                platform = platform ?: Platform.ANDROID
            )
        }
    }
}
