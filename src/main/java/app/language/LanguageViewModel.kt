/*
 * Holds the state for the language screen. On creation it reads the app locale and builds the list
 * of supported languages. OnUpdateLanguage only records the chosen code. OnChangeLanguage then
 * applies that code to the app locale, rebuilds the list, and may preload quizzes. A selection
 * must be recorded before the change is requested, or the change does nothing.
 */
package app.language

import android.content.Context
import app.featureflags2.GetFeatureFlagsInteractor
import app.function.QuizzesModuleBridge
import app.mvi.StateEffect
import app.mvi.StateSignal
import app.mvi.StateViewModel
import app.onboarding.screens.AppEnvironment
import app.ui6.LocaleHelper
import app.screenrecorder.DebugMenuController.Companion as LocaleConstants
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import language.Action
import language.LanguageAction
import language.OnUpdateLanguage
import language.LanguageState

internal class LanguageViewModel(
    private val environment: AppEnvironment,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) :
    StateViewModel<LanguageState, Action, StateEffect>(
        initialState = LanguageState.EMPTY,
        dispatcher
    ) {

    init {
        // Dispatching OnInit here fills currentLanguageCode and languages as soon as the model
        // exists, replacing the EMPTY initial state.
        handleEvent(LanguageAction.OnInit)
    }

    /**
     * Copies the base class's loading flag into the state's loading field.
     */
    override fun Transaction.onLoading(
        isLoading: Boolean
    ) {
        modify {
            copy(loading = isLoading)
        }
    }

    override fun Transaction.handleEvent() {
        when (val action = event) {
            LanguageAction.OnInit -> {
                val appLocale = LocaleHelper.getAppLocale(context)
                val languageList = buildLanguageList(appLocale)
                modify {
                    copy(
                        currentLanguageCode = appLocale.language,
                        languages = languageList,
                    )
                }
            }
            LanguageAction.OnChangeLanguage -> {
                launchInTransaction(showLoading = true) {
                    // Without a prior OnUpdateLanguage there is no code, so the early return skips
                    // the locale change, the rebuild and the preload.
                    val selectedCode = currentState().selectedLanguageCode
                        ?: return@launchInTransaction
                    LocaleHelper.setAppLocale(context, selectedCode)

                    // The locale is read again after setting it, so the display names come out in
                    // the newly chosen language.
                    val appLocale = LocaleHelper.getAppLocale(context)
                    val languageList = buildLanguageList(appLocale)
                    modify {
                        copy(
                            currentLanguageCode = selectedCode,
                            languages = languageList,
                        )
                    }
                    // The flags are fetched only after the state update. The cast requires
                    // environment to also implement QuizzesModuleBridge, otherwise it throws.
                    val flags = getFeatureFlagsInteractor.getFeatureFlags()
                    if (flags.quizzes.isEnabled) {
                        (environment as QuizzesModuleBridge).preloadQuizzes()
                    }
                }
            }
            is OnUpdateLanguage -> {
                modify {
                    copy(selectedLanguageCode = action.languageCode)
                }
            }
        }
    }

    /**
     * Builds entries in the order of SUPPORTED_LANGUAGES. For example, with app locale "en" and
     * code "de", localizedName is "German" and originalName is "Deutsch", each capitalized by the
     * app locale's rules.
     */
    private fun buildLanguageList(appLocale: Locale) =
        LocaleConstants.SUPPORTED_LANGUAGES.map {
            val localizedLocale = Locale(it)
            val localizedName = localizedLocale.getDisplayLanguage(appLocale)
                .capitalize(appLocale)
            val originalName = localizedLocale.getDisplayLanguage(localizedLocale)
                .capitalize(appLocale)
            LanguageItem(
                localizedName = localizedName,
                originalName = originalName,
                code = it,
            )
        }.toPersistentList()
}
