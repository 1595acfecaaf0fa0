/*
 * Treats debug mode as on when the installed app is debuggable or when debugFlow has been set to
 * true at runtime.
 */
package debug

import android.content.Context
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object DebugMode {
    val debugFlow = MutableStateFlow(
        false
    )
    val debugState = debugFlow.asStateFlow()

    fun isDebugEnabled(context: Context): Boolean {
        return isAppDebuggable(context) || debugState.value
    }

    fun isAppDebuggable(context: Context): Boolean {
        // Tests the FLAG_DEBUGGABLE bit in the application flags.
        return (context.applicationInfo.flags and
                ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
