/*
 * Holds the personal details form as one immutable StateSignal snapshot. Next to the form values
 * it keeps flags for loading, unsaved changes and subscription, and a locale-based formatter.
 */
package account

import android.icu.text.MeasureFormat
import app.gender.Gender
import app.mvi.StateSignal
import java.util.Locale
import units2.MeasurementSystem

data class PersonalDetailsState(
    val name: String,
    val email: String,
    val gender: Gender,
    val age: Int?,
    val height: Double?,
    val weight: Double?,
    val units: MeasurementSystem,
    val loading: Boolean,
    val hasChanges: Boolean,
    val defaultWeight: Double,
    val defaultHeight: Double,
    val hasSubscription: Boolean,
    val publicId: String?,
) : StateSignal {

    /**
     * Declared in the body, not the constructor, so each instance and each copy builds it from the
     * default locale at that moment, and equals, hashCode and copy ignore it.
     */
    val measureFormat: MeasureFormat =
        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)

    companion object {
        val empty = PersonalDetailsState(
            name = "",
            email = "",
            gender = Gender.FEMALE,
            age = null,
            height = null,
            weight = null,
            units = MeasurementSystem.METRIC,
            loading = false,
            hasChanges = false,
            defaultHeight = 0.0,
            defaultWeight = 0.0,
            hasSubscription = false,
            publicId = null,
        )
    }
}
