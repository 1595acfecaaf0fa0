/*
 * Holds a user's paid status and platforms; the user platform defaults to ANDROID.
 */
package app.legal

import core.Platform

data class UserLegal(
    val isUserPaid: Boolean,
    val userPaymentPlatform: Platform?,
    val userPlatform: Platform? = Platform.ANDROID,
    val createdOnPlatform: Platform?,
)
