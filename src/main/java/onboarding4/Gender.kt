package onboarding4

import app.R
import androidx.annotation.DrawableRes

enum class Gender(
    val gender: app.gender.Gender,
    @DrawableRes val imgRes: Int,
    val analyticsKey: String,
) {
    /**
     * Each domain gender should appear in one entry only; fromGender returns the first match.
     */
    MALE(app.gender.Gender.MALE, R.drawable.male, analyticsKey = "male"),
    FEMALE(app.gender.Gender.FEMALE, R.drawable.female, "female"),
    /**
     * OTHER reports the analytics key "non_binary", not "other".
     */
    OTHER(app.gender.Gender.OTHER, R.drawable.and_profile, "non_binary"),
    ;

    companion object {
        /**
         * Maps a domain gender to the matching [Gender] entry.
         *
         * @param gender The domain gender to map
         * @return The entry whose [Gender.gender] equals [gender]
         * @throws NoSuchElementException if no matching entry is found
         */
        fun fromGender(gender: app.gender.Gender): Gender = values().first { it.gender == gender }
    }
}
