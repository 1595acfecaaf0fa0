/*
 * Walks through the supported locales by index, applying a language only for even indices, and
 * falls back to the first locale when cleared.
 */
package app.debugmenu.recorder

class LocaleStepController(
    val setLanguage: (String) -> Unit,
    val supportedLocales: List<String>,
) : RecorderSelection {

    override fun getItems() = supportedLocales

    /**
     * This is true once the index passes the last even slot. For example, with 3 locales it is
     * true for index 6 and above.
     */
    override fun isItemSelected(index: Int) = index > supportedLocales.size * 2 - 1

    override fun selectItem(index: Int) {
        if (index % 2 != 0) return
        val language = supportedLocales[index / 2]
        setLanguage(language)
    }

    override fun clearSelection() {
        val language = supportedLocales.first()
        setLanguage(language)
    }

    override fun getSelectedCount(): Int = getItems().size
}
