/*
 * Stores a policy-acceptance date entered in the debug menu, read as UTC.
 */
package app.debugmenu

import app.util2.DateFormats
import datastore.writeValue
import app.function.UserSessionManager
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone

suspend fun parseUtcDate(viewModel: DebugMenuViewModel, dateString: String) {
    val env = viewModel.environment as UserSessionManager
    env.getDateUserAcceptPoliciesInteractor.appPreferences.policies.writeValue(
        runCatching {
            // The string is parsed as UTC and shifted to the same instant in the device zone, so
            // 10:00 UTC is stored as 12:00 on a UTC+2 device. Any parse failure stores the current
            // time instead.
            ZonedDateTime.parse(
                dateString,
                DateFormats.dateTimeFormatter.withZone(TimeZone.getTimeZone("UTC").toZoneId())
            )
                .withZoneSameInstant(TimeZone.getDefault().toZoneId())
                .toLocalDateTime()
        }.getOrNull() ?: LocalDateTime.now()
    )
}
