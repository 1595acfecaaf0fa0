package app.debugmenu3

import android.content.Context
import app.ui6.setAppLocale
import kotlinx.coroutines.CoroutineScope

/**
 * Switches the app to [locale] (a language tag such as "de").
 */
class ChangeLanguage(
    private val context: Context,
    private val locale: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.setAppLocale(locale)
    }
}
