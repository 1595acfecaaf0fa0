package app.forms

import android.widget.Button
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.w

/**
 * Suspends while collecting; fastOnly collects flow.w() instead of the flow itself.
 */
suspend fun bindButtonFlow(flow: Flow<*>, fastOnly: Boolean, button: Button) {
    val target = if (fastOnly) flow.w() else flow
    target.collect(ButtonClickCollector(button))
}
