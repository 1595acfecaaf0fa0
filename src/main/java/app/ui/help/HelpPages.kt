package app.ui.help

import android.content.Context
import app.common.currentLocale
import app.common.openInBrowser

/** Opens the help centre (the FAQ address of the settings tab) in the user's language. */
private fun Context.openHelpCentre() {
    openInBrowser(this, "https://help.example/%s".format(currentLocale(this).language))
}

/** The help page on the gender choice (personal details' gender picker). */
fun Context.openGenderHelp() = openHelpCentre()

/** The help page on the measurement systems (personal details' units picker). */
fun Context.openUnitsHelp() = openHelpCentre()
