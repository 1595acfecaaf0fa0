/*
 * Action carrying the language code to switch to.
 */
package language

data class OnUpdateLanguage(
    val languageCode: String
) : Action
