/*
 * Holds the language screen's state: a loading flag, the current and selected language codes, and
 * the LanguageItem choices.
 */
package language

import app.language.LanguageItem
import app.mvi.StateSignal

data class LanguageState(
    val loading: Boolean,
    val currentLanguageCode: String,
    val languages: List<LanguageItem>,
    val selectedLanguageCode: String?
) : StateSignal {

    companion object {
        /**
         * Blank start value: not loading, no languages, empty codes.
         */
        val EMPTY = LanguageState(
            loading = false,
            currentLanguageCode = "",
            languages = emptyList(),
            selectedLanguageCode = ""
        )
    }
}
