/*
 * Registers a placeholder metric user and reports it on the cache events.
 */
package app.debugmenu

import app.onboarding11.User
import units2.MeasurementSystem
import java.time.LocalDate

internal suspend fun DebugMenuViewModel.registerEmptyUserCoroutine() {
    // Birthday is January 1 thirty years before the current year, so the user is always 30 at
    // registration.
    val user = User(
        birthday = LocalDate.now().year.minus(30).let { LocalDate.of(it, 1, 1) },
        weight = 60.0,
        height = 165.0,
        units = MeasurementSystem.METRIC
    )

    environment.registerUser(user)
    _cacheEvents.emit("Register empty user")
}
