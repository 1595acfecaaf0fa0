package app.reminder

import app.datastore2.readOrDefault
import app.preferences.AppPreferences
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * A class responsible for deciding whether a reminder is delivered to the user
 * based on certain triggers and app preferences.
 *
 * @property prefsManager Handles user preferences to manage reminder-related settings.
 * @property getUserInteractor Provides access to user-related data and operations.
 * @property getIsUserPaidInteractor Determines if the user has a premium or paid status.
 */
class ReminderNotifier(
    private val prefsManager: AppPreferences,
    private val getUserInteractor: UserProfileProvider,
    private val getIsUserPaidInteractor: UserFeaturesInteractor
) {

    companion object {}

    /**
     * Defines the types of triggers for delivering reminders, each associated with
     * a delay duration and a source.
     *
     * @property delay The delay in milliseconds associated with the trigger, determining when the reminder should occur.
     * @property source The string representing the source of the trigger.
     */
    enum class ReminderTrigger(
        val delay: Long,
        val source: String
    ) {
        /**
         * Triggers a reminder after the user signs up.
         */
        AFTER_SIGN_UP(2000L, "main"),

        /**
         * Triggers a reminder after an in-app unlock.
         */
        IN_INTERNAL_UNLOCK(3000L, "payment"),

        /**
         * Triggers a reminder based on a user interaction with a push notification.
         * This trigger does not apply any delay and originates from the push notification source.
         */
        FROM_NOTIFICATION(0, "push")
    }

    /**
     * Checks whether a reminder should be triggered for the given [trigger] type.
     *
     * The method evaluates the following conditions:
     * - Whether the user is marked as a paid user.
     *   If the user is a paid user, no reminder is triggered.
     * - Whether the trigger type is [ReminderTrigger.FROM_NOTIFICATION].
     *   If yes, the source of the trigger is returned immediately.
     * - Whether required user profile details such as `createdAt` are missing.
     *   If yes, no reminder is triggered.
     * - Whether 60 or more days have passed since the user's account was created.
     *   If yes, no reminder is triggered.
     * - Whether a promotion has already been shown today.
     *   If yes, no reminder is triggered.
     *
     * If all conditions are passed, a delay based on the [trigger]'s defined delay value
     * is applied before returning the source.
     *
     * @param trigger The type of trigger for checking the reminder. See [ReminderTrigger].
     * @return The source as a [String] if the condition for triggering is satisfied, or `null` otherwise.
     */
    suspend fun checkReminder(trigger: ReminderTrigger): String? {
        // Suspends until the profile flow emits a non-null profile. Only that first profile is
        // used.
        val userProfile = getUserInteractor.getUserProfile().filterNotNull().first()
        val isUserPaid = getIsUserPaidInteractor.getUserFeatures().first()

        // This runs before the notification check, so paid users never get a reminder, even from a
        // push.
        if (isUserPaid) return null
        // A notification trigger skips the account-age check, the once-per-day check and the
        // delay.
        if (trigger == ReminderTrigger.FROM_NOTIFICATION) return trigger.source
        // Without a creation time, no account age can be computed, so no reminder is shown.
        val createdAt = userProfile.createdAt ?: return null

        // Only whole days count, so 59 days and 23 hours is 59 and still allows a reminder.
        val daysSinceAccountCreated = ChronoUnit.DAYS.between(createdAt, LocalDateTime.now())
        val lastShownPromo: LocalDate = prefsManager.promoShowedAtDay.readOrDefault()

        // Don't show if 60 or more days passed from user creation
        if (daysSinceAccountCreated >= 60) return null

        // Don't show if it was already shown today
        if (lastShownPromo.isEqual(LocalDate.now())) return null
        // The delay is in milliseconds. This method does not record the day; ReminderWorker stores
        // it.
        delay(trigger.delay)
        return trigger.source
    }
}
