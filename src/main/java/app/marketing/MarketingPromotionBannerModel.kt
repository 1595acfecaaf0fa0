/*
 * Holds a promotion banner's texts, user count and date, and derives a challenge key from these.
 */
package app.marketing

import app.ui.strings.UiText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

data class MarketingPromotionBannerModel(
    val countOfTheUsers: Int,

    val promotionDate: LocalDate,

    val bannerDescription: UiText,

    val dialogTitle: UiText,

    val dialogDescription: UiText,

    val analyticsKey: String
) {
    val challengeKey: String
        get() {
            // The pattern gives an English month name and a two-digit day with no year, so equal
            // days in different years share a key.
            val formatter = DateTimeFormatter.ofPattern("MMMMdd", Locale.US)
            val promotionDateFormatted = promotionDate.format(formatter)
            return "challenge_" + analyticsKey + "_" + promotionDateFormatted
        }
}
