/*
 * Holds one legal policy's link, consent type and update time, plus platform lists selecting which
 * users it applies to.
 */
package app.legal

import core.Platform
import java.time.LocalDateTime

data class LegalPoliciesConfig(
    val updatedAt: LocalDateTime?,
    val url: String,
    val consentType: ConsentType?,
    val userPlatform: List<Platform>?,
    val userPaymentPlatform: List<Platform>?,
    val createdOnPlatform: List<Platform>?,
    val shouldShowForAllUser: Boolean = false
)
