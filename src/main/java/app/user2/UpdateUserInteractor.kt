/*
 * Sends profile changes to the server and keeps local state and analytics in step. updateUser
 * posts a field map, maps the reply to a User, clears cached environment data for the sent keys,
 * then sets user properties and tracks an update event. updateChangedFields compares an edited
 * user with the first non-null saved profile, puts only the changed fields into that map under
 * ProfileField keys with defaults for missing values, and calls updateUser only when something
 * differs.
 */
package app.user2

import analytics.AnalyticsManager
import app.analytics5.UserUpdateEvent
import app.coroutines3.UserRepository
import app.environment.AppEnvironment
import app.gender.ExperienceLevel
import app.gender.Gender
import app.onboarding11.ProfileField
import app.onboarding11.User
import app.profile.toUser
import app.ui6.AnalyticsDispatcher as EventTracker
import app.util2.DateFormats
import app.util2.orDefault
import app.util2.toUtc
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

class UpdateUserInteractor(
    private val repository: UserRepository,
    private val getUserInteractor: UserProfileProvider,
    private val userEnvironment: AppEnvironment,
    private val analyticsManager: AnalyticsManager,
) {
    suspend fun updateUser(fieldsToUpdate: Map<String, Any?>): User {
        val userDto = repository.updateUser(fieldsToUpdate)
        val user = toUser(userDto)
        // Only the keys just sent are cleared, and only after the server call returns; a throwing
        // repository call leaves the data untouched.
        userEnvironment.clearUserData(fieldsToUpdate.keys)
        UserUpdateEvent(user).also { evt ->
            analyticsManager.setUserProperties(evt.properties ?: emptyMap())
            EventTracker.trackEvent(analyticsManager, evt)
        }
        return user
    }

    suspend fun updateChangedFields(user: User): User? {
        // Suspends until the profile provider emits a non-null profile.
        val savedUser = getUserInteractor.getUserProfile().filterNotNull().first()

        val fieldsToUpdate: MutableMap<String, Any?> = hashMapOf()

        if (savedUser.firstName != user.firstName) {
            fieldsToUpdate[ProfileField.FIRST_NAME.key] = user.firstName
        }
        if (savedUser.gender != user.gender) {
            // A gender cleared to null is sent as the default gender key.
            fieldsToUpdate[ProfileField.GENDER.key] = user.gender?.key ?: Gender.DEFAULT.key
        }
        if (savedUser.units != user.units) {
            fieldsToUpdate[ProfileField.UNITS.key] = user.units.key
        }
        // The birthday is taken at midnight before conversion with toUtc and formatting with
        // DateFormats.dateTimeFormatter.
        if (savedUser.birthday != user.birthday) {
            // A missing birthday is sent as the current moment
            fieldsToUpdate[ProfileField.DATE_OF_BIRTH.key] =
                user.birthday?.atTime(0, 0)
                    .orDefault(LocalDateTime.now())
                    .toUtc()
                    .format(DateFormats.dateTimeFormatter)
        }
        // Unrounded values are compared so small height or weight edits are still detected; a null
        // value is sent as 165.0 here and 60.0 for weight.
        if (savedUser.getHeightIn(rounded = false) != user.getHeightIn(rounded = false)) {
            fieldsToUpdate[ProfileField.HEIGHT.key] =
                user.getHeightIn(rounded = false) ?: 165.0
        }
        if (savedUser.getWeightIn(rounded = false) != user.getWeightIn(rounded = false)) {
            fieldsToUpdate[ProfileField.WEIGHT.key] =
                user.getWeightIn(rounded = false) ?: 60.0
        }
        if (savedUser.fitnessLevel != user.fitnessLevel) {
            fieldsToUpdate[ProfileField.FITNESS_LEVEL.key] =
                user.fitnessLevel.orDefault(ExperienceLevel.BEGINNER).key
        }
        if (savedUser.email != user.email) {
            fieldsToUpdate[ProfileField.EMAIL.key] = user.email.toString()
        }
        if (savedUser.problemZones != user.problemZones) {
            fieldsToUpdate[ProfileField.PROBLEM_ZONES.key] = user.problemZones?.map { it.key }.orEmpty()
        }

        // Returns null when no field changed, without calling the server.
        return if (fieldsToUpdate.isNotEmpty()) {
            updateUser(fieldsToUpdate)
        } else {
            null
        }
    }
}
