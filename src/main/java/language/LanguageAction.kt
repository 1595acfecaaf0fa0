package language

/** The language screen's own events besides [OnUpdateLanguage]: the first load and the apply click. */
object LanguageAction {
    /** Builds the list of languages (sent once when the view model starts). */
    object OnInit : Action

    /** Applies the selected language to the app. */
    object OnChangeLanguage : Action
}
