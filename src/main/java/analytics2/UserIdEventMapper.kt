/*
 * Adds an externalCustomerId to each Reteno event. For push_delivered and push_open the id comes
 * from the current user profile, and for other events it comes from the event's own userID param.
 */
package analytics2

import app.event.Event
import app.user2.UserProfileProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import reteno.EventMapper

class UserIdEventMapper(
    private val getUserInteractor: Provider<*>,
) : EventMapper {

    override suspend fun map(event: Event): Event {
        val external = if (event.eventName == "push_delivered"
            || event.eventName == "push_open"
        ) {
            // The provider's result is cast, so any other type throws ClassCastException here.
            val userProfileProvider = getUserInteractor.get() as UserProfileProvider
            userProfileProvider.getUserProfile().first()?.id?.toString()
        } else {
            event.params?.get("userID") as String?
        }
        // The event's own params come second in the sum, so an externalCustomerId already in them
        // overrides this one.
        val externalParams = if (external != null) mapOf("externalCustomerId" to external) else emptyMap()
        return Event(
            eventName = event.eventName,
            params = externalParams + (event.params ?: emptyMap()),
            keyValue = external ?: event.keyValue,
            withPushToken = event.withPushToken
        )
    }

}
