package app.dispatch

import android.view.View
import android.widget.Button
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
     * Kinds 0, 7 and every kind outside 0..12 do the same two calls.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val receiver = p1 as Q0.n_2
            Q0.y_2.e(receiver, value)
            Q0.y_2.g(receiver, Q0.k_2.g)
            Unit
        }
        1 -> {
            (p1 as P1.d_2).a.setViewIdResourceName(value)
            Unit
        }
        // Yields a Boolean rather than Unit, and a null argument matches a null value.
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
            Q0.y_2.e(p1 as Q0.n_2, value)
            Unit
        }
        7 -> {
            val receiver = p1 as Q0.n_2
            Q0.y_2.e(receiver, value)
            Q0.y_2.g(receiver, Q0.k_2.g)
            Unit
        }
        8 -> {
            (p1 as Q0.n_2).o(Q0.v_2.D, value)
            Unit
        }
        9 -> {
            (p1 as lk.G_2.a_2).a(AuthInterceptor(value))
            Unit
        }
        10 -> {
            (p1 as P1.d_2).a.setContentDescription(value)
            Unit
        }
        11 -> {
            // Reads the remote-config token from the activated values, falling back to the defaults.
            val handler = i6.x4_2.d().g
            val activated = handler.c
            var savedToken = v8.i_2.d(activated, "debug_menu_client_auth_token")
            if (savedToken != null) {
                // Only a token found among the activated values triggers this call with the
                // activated map.
                handler.a("debug_menu_client_auth_token", activated.d())
            } else {
                savedToken = v8.i_2.d(handler.d, "debug_menu_client_auth_token")
                if (savedToken == null) {
                    // When the key is in neither map, f is called and the token becomes an empty
                    // string so the comparison can still run.
                    v8.i_2.f("debug_menu_client_auth_token", "String")
                    savedToken = ""
                }
            }
            // Since savedToken is non-null here, a null value always emits false.
            DebugMode.debugFlow.n(null, savedToken == value)
            Unit
        }
        12 -> {
            (p1 as Button).visibility = if (value != null) View.VISIBLE else View.GONE
            Unit
        }
        else -> {
            val receiver = p1 as Q0.n_2
            Q0.y_2.e(receiver, value)
            Q0.y_2.g(receiver, Q0.k_2.g)
            Unit
        }
    }
}
