/*
 * Shows one action row per supported locale string, in list order. Each row is wired to a
 * ChangeLanguage action for that locale and the populating context, and an empty list adds no
 * rows.
 */
package app.debugmenu3

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen

class LanguagesSection(
    private val supportedLocales: List<String>
) : Screen(id = ID, title = "Languages") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        supportedLocales.forEach { locale ->
            menu.actionItem(
                key = locale,
                value = null,
                action = ChangeLanguage(
                    context = context,
                    locale = locale
                )
            )
        }
    }
    companion object {
        private const val ID = "languages"
        const val LOCALE_COUNT_UNUSED = 0
    }
}
