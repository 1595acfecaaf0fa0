/*
 * Packs one nullable string and an integer kind into a one-argument function that applies the
 * string to the object it is invoked with. Most kinds set semantics or accessibility properties,
 * configure an analytics builder, an HTTP client builder or a button, and return Unit; kind 2
 * instead returns whether the argument equals the string, and kind 11 ignores its argument.
 */
package app.dispatch

import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import app.analytics.dsl.AnalyticsEventBuilder
import debug.DebugMode
import app.network.AuthInterceptor
import kotlin.jvm.internal.Lambda

// One-argument action carrying a string; [kind] selects how the string is applied to the argument.
class StringAction(
    val value: String?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kinds 0 and 7 and every value outside 0 to 12 run the same code, setting the description and
     * the Button role.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // orEmpty turns a null string into an empty description rather than leaving the
            // property unset.
            receiver.contentDescription = value.orEmpty()
            receiver.role = Role.Button
            Unit
        }
        1 -> {
            (p1 as AccessibilityNodeInfoCompat).unwrap().setViewIdResourceName(value)
            Unit
        }
        // Kind 2 compares with ==, so a null argument matches a null string and yields true.
        2 -> (p1 as String?) == value
        3 -> {
            (p1 as AnalyticsEventBuilder).category(value)
            Unit
        }
        4 -> {
            (p1 as AnalyticsEventBuilder).action(value)
            Unit
        }
        5 -> {
            (p1 as AnalyticsEventBuilder).label(value)
            Unit
        }
        6 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value.orEmpty()
            Unit
        }
        7 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value.orEmpty()
            receiver.role = Role.Button
            Unit
        }
        8 -> {
            (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.TestTag, value.orEmpty())
            Unit
        }
        9 -> {
            (p1 as OkHttpClient.Builder).addInterceptor(AuthInterceptor(value))
            Unit
        }
        10 -> {
            (p1 as AccessibilityNodeInfoCompat).unwrap().setContentDescription(value)
            Unit
        }
        11 -> {
            // Reads the remote-config token from the activated values, falling back to the defaults.
            // When the key is in neither the activated values nor the defaults, the token is an
            // empty string so the comparison can still run.
            val savedToken = FirebaseRemoteConfig.getInstance().getValue("debug_menu_client_auth_token").asString()
            // savedToken is a non-null String, so a null value always sets the flag to false.
            DebugMode.debugFlow.value = savedToken == value
            Unit
        }
        12 -> {
            (p1 as Button).visibility = if (value != null) View.VISIBLE else View.GONE
            Unit
        }
        else -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value.orEmpty()
            receiver.role = Role.Button
            Unit
        }
    }
}
