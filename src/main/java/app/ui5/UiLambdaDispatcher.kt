package app.ui5

import app.debugmenu.BaseDebugActivity
import app.ui6.setAppLocale

/**
 * The screen recorder's language step on a debug activity (ScreenRecorderLauncher, kind 0x17): the app's
 * language becomes the step's, as the debug menu's Languages section sets it.
 */
class UiLambdaDispatcher(private val activity: BaseDebugActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(language: String) {
        activity.setAppLocale(language)
    }
}
