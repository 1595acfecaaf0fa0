package app.ui6

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.screenrecorder.DebugMenuController
import java.util.Locale

fun Context.setAppLocale(code: String) {
    // On API 33 and up the platform stores the per-app locale and applies it through a
    // configuration change, and the code is parsed as a BCP 47 language tag.
    if (Build.VERSION.SDK_INT >= 33) {
        val localeManager = getSystemService(LocaleManager::class.java)!!
        localeManager.applicationLocales = LocaleList(Locale.forLanguageTag(code))
    } else {
        // Below API 33 the whole code is used as the language field rather than parsed as a tag.
        val locale = Locale(code)
        Locale.setDefault(locale)
        // Updates the process default and this context's resources in place.
        val config: Configuration? = resources.configuration
        config?.setLocale(locale)
        val appResources: Resources? = resources
        appResources?.updateConfiguration(config, resources.displayMetrics)
        val activity = this as? Activity
        if (activity != null) {
            // Only an Activity is recreated, and on the UI thread, so its views reload strings in
            // the new locale.
            activity.runOnUiThread(Runnable { activity.recreate() })
        }
    }
}

fun Context.getAppLocale(): Locale {
    val supportedLocales = DebugMenuController.SUPPORTED_LANGUAGES.toTypedArray()
    // Returns the first supported app-chosen locale, else the first supported system locale, else
    // English, so the result is never null.
    if (Build.VERSION.SDK_INT >= 33) {
        val localeManager = getSystemService(LocaleManager::class.java)!!
        return localeManager.applicationLocales.getFirstMatch(supportedLocales)
            ?: localeManager.systemLocales.getFirstMatch(supportedLocales)
            ?: Locale.ENGLISH
    } else {
        // Before API 33 there is no separate app locale list, so the current resource
        // configuration is matched instead.
        return resources.configuration.locales.getFirstMatch(supportedLocales)
            ?: Locale.ENGLISH
    }
}

/** The app's locale for callers that name it through LocaleHelper (the Context extensions above). */
object LocaleHelper {
    fun getAppLocale(context: Context): Locale = context.getAppLocale()

    fun setAppLocale(context: Context, code: String) = context.setAppLocale(code)
}
