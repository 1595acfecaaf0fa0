/*
 * Turns an untyped UI argument into an action or a display string, choosing the behaviour by the
 * integer kind fixed at construction. Kind 0 opens a legal web page and returns Unit. Kind 3 opens
 * the app's settings page, and kind 4 reports whether an error was handled with a toast. Kinds 1,
 * 2, 5 and 6, and every other kind, resolve a localized string from a model value. Each branch
 * casts the argument, so callers must pair each kind with its matching argument type.
 */
package legal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import app.R
import app.common.openInBrowser
import app.ui6.appendLanguageParam
import app.error.ErrorState
import app.error.ErrorState.Unknown as FailureState
import app.gender.Gender
import app.navigation.compose.AppConstants
import onboarding4.ProblemZoneChoice
import units2.MeasurementSystem
import errors.FeatureUnavailableError
import kotlin.Function1
import java.util.Locale

// Shared handler whose [kind] selects which argument type it accepts and what it does with it.
class LegalActionHandler(
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch casts param with an unchecked as, so a wrong argument type for the kind throws
     * ClassCastException. The result is Unit, a String or a Boolean, depending on the branch.
     */
    override fun invoke(param: Any?): Any = when (kind) {

        0 -> {
            val document = param as LegalDocument

            // This is the three-letter language code of the default locale. For example, German
            // gives "deu", so TERMS opens terms-of-use?language=deu. If the lookup throws, the
            // code falls back to "eng".
            val systemLanguage = runCatching { Locale.getDefault().isO3Language }.getOrDefault("eng")

            when (document) {

                LegalDocument.TERMS ->
                    openInBrowser(
                        context,
                        "https://legal.service.example/page/terms-of-use?language=$systemLanguage"
                    )

                // Unlike the other pages, this URL gets its language parameter from
                // appendLanguageParam rather than from systemLanguage.
                LegalDocument.PRIVACY ->
                    openInBrowser(
                        context,
                        "https://legal.service.example/page/privacy-policy".appendLanguageParam()
                    )

                LegalDocument.SUBSCRIPTION_ANDROID ->
                    openInBrowser(
                        context,
                        "https://legal.service.example/page/subscription-terms-android?language=$systemLanguage"
                    )

                LegalDocument.SUBSCRIPTION_IOS ->
                    openInBrowser(
                        context,
                        "https://legal.service.example/page/subscription-terms-ios?language=$systemLanguage"
                    )

                LegalDocument.REFUND_POLICY_URL ->
                    openInBrowser(
                        context,
                        "https://legal.service.example/page/refund-policy?language=$systemLanguage"
                    )
            }

            // The when above runs only for its side effect, so the branch returns Unit explicitly.
            Unit
        }

        // Returns the localized title of the given gender.
        1 -> context.getString((param as Gender).titleRes)

        2 -> {
            // Picks the accessibility description for the unit system. Kinds 5 and 6 map the same
            // enum to different strings.
            val resId = when (param as MeasurementSystem) {
                MeasurementSystem.IMPERIAL -> R.string.unit_system_imperial_content_description
                MeasurementSystem.METRIC -> R.string.unit_system_metric_content_description
            }
            context.getString(resId)
        }

        3 -> {
            val param = param as AppConstants
            // Opens the system details-settings screen for this app, addressed by a package URI
            // built from the running package name. The branch's value is the Unit returned by
            // startActivity.
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

            val uri =
                Uri.fromParts("package", context.packageName, null)

            intent.data = uri
            context.startActivity(intent)
        }

        4 -> {
            val param = param as ErrorState
            // FailureState is the import alias for ErrorState.Unknown. Only an unknown error
            // caused by FeatureUnavailableError shows the toast and returns true. Every other
            // state returns false, leaving the caller to handle it.
            if (param is FailureState && param.cause is FeatureUnavailableError) {
                Toast.makeText(
                    context,
                    R.string.feature_unavailable_for_purchase_message,
                    Toast.LENGTH_SHORT
                ).show()
                true
            } else {
                false
            }
        }

        5 -> {
            when (param as MeasurementSystem) {
                MeasurementSystem.IMPERIAL ->
                    context.getString(R.string.questionnaire_unit_selection_screen_imperial)

                MeasurementSystem.METRIC ->
                    context.getString(R.string.questionnaire_unit_selection_screen_metric)
            }
        }

        6 -> {
            when (param as MeasurementSystem) {
                MeasurementSystem.IMPERIAL ->
                    context.getString(R.string.unit_system_button_description_imperial)

                MeasurementSystem.METRIC ->
                    context.getString(R.string.unit_system_button_description_metric)
            }
        }

        else -> {
            // Any kind outside 0 to 6 lands here and expects a ProblemZoneChoice, returning the
            // title of its problem zone.
            val choice = param as ProblemZoneChoice
            context.getString(choice.problemZone.titleRes)
        }
    }
}
