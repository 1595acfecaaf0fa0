/*
 * Reads the first emitted user profile, picks a supported locale by language, and appends profile,
 * device, app and locale details as query parameters to a fixed support page URL. A missing
 * profile still produces a URL, with empty strings for the profile fields.
 */
package support

import android.content.Context
import android.net.Uri
import android.os.Build
import app.ui6.LocaleHelper
import app.user2.UserProfileProvider
import kotlinx.coroutines.flow.firstOrNull
import java.util.Locale

/**
 * Builds the contact-support URL from the user's profile and the app locale.
 */
class ContactUrlBuilder(
    private val getUserInteractor: UserProfileProvider,
    private val context: Context
) {
    private val defaultLocale: Locale = Locale.US

    suspend fun buildContactUrl(): String {
        // firstOrNull suspends until the first emission, and gives null if the flow completes
        // without emitting.
        val userProfile = getUserInteractor.getUserProfile().firstOrNull()
        val appLocale = LocaleHelper.getAppLocale(context)
        // Uses the app language when it is supported, otherwise US English.
        val supportedLocale = listOf(
            defaultLocale,
            Locale("es", "ES"),
            Locale("pt", "BR"),
            Locale.GERMANY,
            Locale.FRANCE,
            Locale.ITALY,
            Locale.JAPAN,
            Locale("uk", "UA")
        ).firstOrNull { it.language == appLocale.language } ?: defaultLocale
        return userProfile.let {
            // Locale.toString gives, for example, pt_BR, which is sent as pt-BR. Matching is by
            // language only, so an app locale of pt_PT also yields pt-BR.
            val params = mapOf(
                "email" to (it?.email ?: ""),
                "name" to (it?.firstName ?: ""),
                "payment_platform" to (it?.paymentPlatform?.key ?: ""),
                "os_version" to "ANDROID ${Build.VERSION.RELEASE}",
                "app_version" to "10.42.0",
                "user_id" to (it?.id?.toString() ?: ""),
                "model" to Build.MODEL,
                "locale" to supportedLocale.toString().replace("_", "-"),
                "source" to "app-android"
            )
            // appendQueryParameter encodes each key and value. Parameters appear in the map's
            // insertion order.
            Uri.parse("https://contact-us.example/support.html").buildUpon().apply {
                params.forEach { (key, value) -> appendQueryParameter(key, value) }
            }.build().toString()
        }
    }

    companion object
}
