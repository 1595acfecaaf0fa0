package app.language

import android.content.Context
import app.featureflags2.GetFeatureFlagsInteractor
import app.function.QuizzesModuleBridge
import app.mvi.StateEffect
import app.mvi.StateSignal
import app.mvi.StateViewModel
import app.onboarding.screens.AppEnvironment
import app.ui6.LocaleHelper
import app.util.LocaleConstants
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import language.LanguageAction
import language.LanguageState

internal class LanguageViewModel(
    private val environment: AppEnvironment,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) :
    StateViewModel<LanguageState, LanguageAction, StateEffect>(
        initialState = LanguageState.EMPTY,
        dispatcher
    ) {

    init {
        // Builds the language list as soon as the view model is created.
        handleEvent(LanguageAction.OnInit)
    }

    override fun Transaction.onLoading(
        isLoading: Boolean
    ) {
        // Mirrors the base class loading flag into state.
        modify {
            copy(isLoading = isLoading)
        }
    }

    override fun Transaction.handleEvent() {
        when (val action = event) {
            LanguageAction.OnInit -> {
                val appLocale = LocaleHelper.getAppLocale(context)
                val languageList = buildLanguageList(appLocale)
                modify {
                    copy(
                        appliedLanguageCode = appLocale.language,
                        list = languageList,
                    )
                }
            }
            is LanguageAction.OnChangeLanguage -> {
                launchInTransaction(showLoading = true) {
                    // With no selection, the coroutine ends early and the locale is left
                    // unchanged.
                    val selectedCode = currentState().selectedLanguageCode
                        ?: return@launchInTransaction
                    LocaleHelper.setAppLocale(context, selectedCode)

                    // Read back after setting the locale so the list is rebuilt with names in the
                    // new language.
                    val appLocale = LocaleHelper.getAppLocale(context)
                    val languageList = buildLanguageList(appLocale)
                    modify {
                        copy(
                            appliedLanguageCode = selectedCode,
                            list = languageList,
                        )
                    }
                    // Quizzes are preloaded only when the feature flag is on, after the new locale
                    // is stored.
                    val flags = getFeatureFlagsInteractor.getFeatureFlags()
                    if (flags.quizzes.isEnabled()) {
                        (environment as QuizzesModuleBridge).preloadQuizzes()
                    }
                }
            }
            is LanguageAction.OnUpdateLanguage -> {
                // Only records the choice; OnChangeLanguage applies it.
                modify {
                    copy(selectedLanguageCode = action.languageCode)
                }
            }
        }
    }

    private fun buildLanguageList(appLocale: Locale) =
        LocaleConstants.SUPPORTED_LOCALES.map {
            // Each code gives two names: e.g. "fr" under an English app locale yields
            // localizedName "French" and originalName "Français".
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
