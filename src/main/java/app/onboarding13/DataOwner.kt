/*
 * Holds many small callbacks in one Function1 class, where the constructor's kind picks the branch
 * that invoke runs. Each branch casts arg to the type it expects, so an argument of the wrong type
 * throws ClassCastException. Branches format integers, name view-model classes, set navigation
 * argument types, derive new OtpState or SelnoToState values, wrap one profile field in a
 * one-entry map, or set up WebViews.
 */
package app.onboarding13

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import app.listitem.OnBoardingBackHandlerState
import app.mvi.StateViewModel
import app.selnoto.SelnoToState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.webkit.WebViewFeature
import androidx.webkit.internal.WebSettingsAdapter
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import otp.ErrorState
import otp.OtpState
import otp.ResendAvailableState
import otp.ResendState
import util.proxy.ProxyFactory

class DataOwner(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any =
        when (kind) {
            // Kinds 0 and 1 differ only in the mark appended after the integer: 5 becomes 5’ for
            // kind 0 and 5” for kind 1.
            0 -> "${arg as Int}’"
            1 -> "${arg as Int}”"
            // Uses the runtime class, so a subclass reports its own simple name rather than
            // StateViewModel.
            2 -> (arg as StateViewModel<*, *, *>).javaClass.simpleName
            // Kinds 3, 8, 9 and 10 change the builder in place and return Unit; only the NavType
            // differs.
            3 -> {
                (arg as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            // Builds a new state through copy, leaving the argument unchanged; fields not named
            // keep their values.
            4 -> (arg as OtpState).copy(
                otp = "",
                resendState = ErrorState,
                resendTime = null,
                isCursorVisible = false
            )
            // Leaves otp as it is and shows the cursor again.
            5 -> (arg as OtpState).copy(
                resendTime = 60,
                resendState = ResendState,
                isCursorVisible = true
            )
            // Only the resend fields change; otp and cursor visibility carry over.
            6 -> (arg as OtpState).copy(
                resendTime = null,
                resendState = ResendAvailableState
            )
            // Kinds 7 and 13 to 17 read the profile through the back-handler state's view model. A
            // missing field still gives the key, with a null value.
            7 -> mapOf(
                "water" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().water?.key
            )
            8 -> {
                (arg as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            9 -> {
                (arg as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            10 -> {
                (arg as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            11 -> (arg as SelnoToState).copy(errorOnLoadingData = true)
            12 -> Unit
            13 -> mapOf(
                "face_zones" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().fenvaRix?.map { it.key }
            )
            // Uses the standard adult BMI bands on the unrounded value. A null BMI is reported
            // as null.
            14 -> mapOf(
                "BMI" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().bmi()
                    ?.toDouble()?.let { bmi ->
                    when {
                        // Every band uses strict less-than, so 24.9 is normal and 25.0 is
                        // overweight.
                        bmi < 18.5 -> "underweight"
                        bmi < 25.0 -> "normal"
                        bmi < 30.0 -> "overweight"
                        else -> "obese"
                    }
                }
            )
            15 -> mapOf(
                "y_level" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().yogaLevel?.apiKey
            )
            16 -> mapOf(
                "fitness_level" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().fitnessLevel?.let {
                    // Ordinals start at zero, so the first constant reports 1.
                    it.ordinal + 1
                }
            )
            17 -> mapOf(
                "yoga_type" to (arg as OnBoardingBackHandlerState).onBoardingViewModel.getProfile().yogaType?.apiKey
            )
            18 -> {
                (arg as WebView).settings.javaScriptEnabled = true
                Unit
            }
            19 -> {
                // Kind 19 needs a Context and always returns a new WebView; darkening is only
                // allowed when the feature check passes.
                val view = WebView(arg as Context)
                if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    val settings: WebSettings = view.settings
                    // If the library reports the feature but the installed WebView lacks it, this
                    // throws instead of returning the view.
                    if (!WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                        throw UnsupportedOperationException("This method is not " +
                                "supported by the current version of the framework and the current WebView " +
                                "APK")
                    }
                    // Converts the platform settings to the boundary interface, then goes through
                    // WebSettingsAdapter so the flag lands on this view's own settings.
                    val converter = WebViewGlueCommunicator.getFactory().webkitToCompatConverter
                    val boundaryInterface: WebSettingsBoundaryInterface =
                        ProxyFactory.createProxy(WebSettingsBoundaryInterface::class.java,
                    converter.convertSettings(settings)) as WebSettingsBoundaryInterface
                    WebSettingsAdapter(boundaryInterface)
                        .setAlgorithmicDarkeningAllowed(true)
                }
                view
            }
            // Kinds 12, 20 and any unknown value do nothing.
            20 -> Unit
            else -> Unit
        }

}
