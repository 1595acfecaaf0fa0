package app.forms

import android.widget.Button
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * Suspends while collecting; fastOnly collects flow.conflate() instead of the flow itself.
 */
suspend fun bindButtonFlow(flow: Flow<*>, fastOnly: Boolean, button: Button) {
    val target = if (fastOnly) flow.conflate() else flow
    target.collect(ButtonClickCollector(button))
}
