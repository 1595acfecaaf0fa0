/*
 * Turns support-screen effects into navigation or external views. A destination is navigated
 * through the NavController. A FAQ request opens a help-centre page chosen by the device language
 * and payment platform. A subscription URL goes to any activity that handles it, with the browser
 * helper as a fallback.
 */
package app.nav.routes

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.common.currentLocale
import app.common.openInBrowser
import core.Platform
import app.settings.items.OpenDestination
import app.settings.items.OpenFaqAction
import app.settings.items.OpenManageSubscriptionUrl
import app.settings.items.SettingsEffect

internal fun supportEffectHandler(
    navController: NavController,
    context: Context
): suspend (SettingsEffect) -> Unit = { effect ->
    when (effect) {
        is OpenDestination -> effect.destination.navigate(navController)
        is OpenFaqAction -> {
            // Some language codes are remapped before the address is built. For example, "pt"
            // becomes "pt-PT", "ja" becomes "en", and "de" passes through unchanged.
            val locale = currentLocale(context)
            // Language code used in the help centre address
            val language = when (locale.language) {
                "pt" -> "pt-PT"
                "ja" -> "en"
                else -> locale.language
            }
            // WEB and IOS have their own templates. Any other platform value, including ones added
            // later, gets the Android category.
            val template = when (effect.paymentPlatform) {
                Platform.WEB -> "https://help.example/%s"
                Platform.IOS -> "https://help.example/%s/categories/151234-ios"
                else -> "https://help.example/%s/categories/151746-android"
            }
            // format fills the single %s with the language code, so a WEB user on "pt" gets the
            // web template with "pt-PT" in place.
            openInBrowser(context, template.format(language))
        }
        is OpenManageSubscriptionUrl -> {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
            // startActivity throws ActivityNotFoundException when nothing on the device can handle
            // the intent. Only that exception is caught, and the URL is then retried through
            // openInBrowser.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                openInBrowser(context, effect.url)
            }
        }
    }
}
