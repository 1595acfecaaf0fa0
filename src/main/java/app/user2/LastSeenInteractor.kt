/*
 * Sends the user's last-seen time to the user API as a reminder request. The time is converted
 * with toUtc and formatted as year-month-day with 24-hour time and seconds, without a zone suffix.
 */
package app.user2

import api.request.SetBrideLixReminderRequest
import app.coroutines3.UserRepository
import app.util2.toUtc
import java.time.format.DateTimeFormatter

class LastSeenInteractor(
    private val userRepository: UserRepository
) {
    suspend fun saveLastSeen(lastSeen: java.time.LocalDateTime) {
        userRepository.userApi.sendReminder(
            SetBrideLixReminderRequest(
                lastSeen
                    .toUtc()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            )
        )
    }
}
