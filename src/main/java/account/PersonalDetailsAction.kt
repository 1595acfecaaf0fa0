package account

import app.gender.Gender
import app.mvi.StateEvent
import units2.MeasurementSystem

/**
 * Every event the personal details screen sends. It is sealed, so a when over it must cover each
 * subtype, including the data objects declared in their own files.
 */
sealed class PersonalDetailsAction : StateEvent {

    /**
     * Called when user changes his name in the personal details form.
     */
    data class OnUpdateName(val name: String) : PersonalDetailsAction()

    /**
     * Called when user changes his gender in the personal details form.
     */
    data class OnUpdateGender(val gender: Gender) : PersonalDetailsAction()

    /**
     * Called when user changes his age in the personal details form.
     */
    data class OnUpdateAge(val age: Int) : PersonalDetailsAction()

    /**
     * Called when user changes his height in the personal details form.
     */
    data class OnUpdateHeight(val value: Double) : PersonalDetailsAction()

    /**
     * Called when user changes his weight in the personal details form.
     */
    data class OnUpdateWeight(val value: Double) : PersonalDetailsAction()

    /**
     * Called when user changes his measurement system in the personal details form.
     */
    data class OnUpdateUnits(val units: MeasurementSystem) : PersonalDetailsAction()

    /**
     * Called when the user asks to download the personal data.
     */
    data class OnDownloadData(val email: String) : PersonalDetailsAction()
}
