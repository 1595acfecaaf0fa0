package app.onboarding13

import G3.T_2
import G3.i_2
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import app.analytics.CollectionUtils
import app.listitem.OnBoardingBackHandlerState
import app.mvi.StateViewModel
import app.selnoto.SelnoToState
import app.ui6.AppUtils
import app.webview.WebViewDarkeningWrapper
import app.webview.WebViewFactory
import app.webview.WebViewFeatureChecker
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import otp.ErrorState
import otp.OtpState
import otp.ResendAvailableState
import otp.ResendState
import util.proxy.ProxyFactory

/**
 * Each kind casts arg to its own expected type, so passing the wrong type throws
 * ClassCastException.
 */
class DataOwner(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any =
        when (kind) {
            // Appends a closing single quote mark to the number, e.g. 5 becomes "5’".
            0 -> "${arg as Int}’"
            1 -> "${arg as Int}”"
            2 -> (arg as StateViewModel<*, *, *>).javaClass.simpleName
            3 -> {
                (arg as i_2).a(T_2.o)
                Unit
            }
            // Clears the entered code, hides the cursor and drops any countdown.
            4 -> (arg as OtpState).copy(
                code = "",
                resendState = ErrorState,
                resendTime = null,
                isCursorVisible = false
            )
            // Restarts resendTime at 60 and shows the cursor.
            5 -> (arg as OtpState).copy(
                resendTime = 60,
                resendState = ResendState,
                isCursorVisible = true
            )
            6 -> (arg as OtpState).copy(
                resendTime = null,
                resendState = ResendAvailableState
            )
            7 -> CollectionUtils.toHashMapPair(
                "water",
                (arg as OnBoardingBackHandlerState).viewModel.currentData().waterIntake?.key
            )
            8 -> {
                (arg as i_2).a(T_2.c)
                Unit
            }
            9 -> {
                (arg as i_2).a(T_2.c)
                Unit
            }
            10 -> {
                (arg as i_2).a(T_2.l)
                Unit
            }
            11 -> (arg as SelnoToState).copy(errorOnLoadingData = true)
            12 -> Unit
            13 -> mapOf(
                "face_zones" to (arg as OnBoardingBackHandlerState).viewModel.currentData().fenvaRix?.map { it.key }
            )
            // toInt truncates, so a BMI of 24.9 becomes 24, which is "underweight", and 27.9
            // becomes 27, which is "normal". A null BMI counts as 0. Negative values fall through
            // to "obese".
            14 -> CollectionUtils.toHashMapPair(
                "BMI",
                ((arg as OnBoardingBackHandlerState).viewModel.currentData().bmi()
                    ?.toInt() ?: 0).let { bmi ->
                    when (bmi) {
                        in 0 until 25 -> "underweight"
                        in 25 until 28 -> "normal"
                        in 28 until 31 -> "overweight"
                        else -> "obese"
                    }
                }
            )
            15 -> CollectionUtils.toHashMapPair(
                "y_level",
                (arg as OnBoardingBackHandlerState).viewModel.currentData().experienceLevel?.apiKey
            )
            // Reports a 1-based ordinal, so the first constant is 1. It stays null when unset.
            16 -> mapOf(
                "fitness_level" to (arg as OnBoardingBackHandlerState).viewModel.currentData().fitnessLevel?.let {
                    it.ordinal + 1
                }
            )
            17 -> CollectionUtils.toHashMapPair(
                "yoga_type",
                (arg as OnBoardingBackHandlerState).viewModel.currentData().workoutType?.apiKey
            )
            18 -> {
                (arg as WebView).settings.javaScriptEnabled = true
                Unit
            }
            // If the feature flag is on but the checker reports no support, this throws instead of
            // returning a view.
            19 -> {
                val view = WebView(arg as Context)
                if (AppUtils.hasFeature("ALGORITHMIC_DARKENING")) {
                    val settings: WebSettings = view.settings
                    if (!WebViewFeatureChecker.algorithmicDarkening.isSupported()) {
                        throw UnsupportedOperationException("This method is not " +
                                "supported by the current version of the framework and the current WebView " +
                                "APK")
                    }
                    val converter = WebViewFactory.converter
                    val boundaryInterface: WebSettingsBoundaryInterface =
                        ProxyFactory.createProxy(WebSettingsBoundaryInterface::class.java,
                    converter.impl.convertSettings(settings)) as WebSettingsBoundaryInterface
                    // Darkening is only allowed here, through the proxied boundary interface.
                    // Without the flag the view keeps default settings.
                    WebViewDarkeningWrapper(boundaryInterface).boundaryInterface
                        .setAlgorithmicDarkeningAllowed(true)
                }
                view
            }
            20 -> Unit
            else -> Unit
        }

}
