/*
 * Enum of the event choices, each tying an API key to a title string, an image and an optional
 * event string resource.
 */
package onboarding4

import app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The eventRes parameter defaults to null, and every entry except NO passes it, so code reading
 * eventRes must handle null for NO.
 */
enum class EventType(val apiKey: String, @StringRes val titleRes: Int, @DrawableRes val imgRes: Int, @StringRes val eventRes: Int? = null) {
    VACATION(
        "vacation",
        R.string.vacation,
        R.drawable.abs,
        R.string.vacation_event,
    ),
    WEDDING(
        "wedding",
        R.string.wedding,
        R.drawable.celebration,
        R.string.wedding_event,
    ),
    /**
     * Its apiKey does not match the lowercased entry name, so the key cannot be derived from name.
     */
    SPORTING_EVENT(
        "sport_event",
        R.string.drawer_sporting_event,
        R.drawable.running,
        R.string.sporting_event,
    ),
    BEACH_TRIP(
        "beach_trip",
        R.string.beach_trip,
        R.drawable.holiday,
        R.string.beach_trip_event,
    ),
    REUNION(
        "reunion",
        R.string.reunion,
        R.drawable.reunion,
        R.string.reunion_event,
    ),
    FAMILY_OCCASION(
        "family_occasion",
        R.string.family_occasion,
        R.drawable.family,
        R.string.family_occasion_event,
    ),
    OTHER(
        "other",
        R.string.other,
        R.drawable.other,
        R.string.other_event,
    ),
    NO(
        "no",
        R.string.no,
        R.drawable.no_event,
    ),
}
