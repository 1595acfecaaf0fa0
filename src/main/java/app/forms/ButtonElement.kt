/*
 * Builds a settings item that shows as a plain Button. Both a click and execute run onClick. When
 * a flow is given, createView starts a coroutine in the lifecycle scope that collects the flow
 * into the button through bindButtonFlow. fetchValues always returns null.
 */
package app.forms

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ButtonElement(text: String,
                    val onClick: () -> Unit,
                    override val id: String = text.toElementId(),
                    override val description: String = text,
                    private val flow: Flow<*>? = null) : SettingsItem {
    override suspend fun fetchValues(vararg arg: String): String? {
        return null // No values to fetch for button
    }
    override fun createView(context: Context, lifecycleScope: LifecycleCoroutineScope): View {
        val button = Button(context)
        button.text = text
        button.setOnClickListener { onClick() }
        // Collecting suspends, so this coroutine runs until lifecycleScope is cancelled. fastOnly
        // = false means every emission is handled, with no conflation.
        flow?.let { ss -> lifecycleScope.launch(EmptyCoroutineContext) {
            bindButtonFlow(ss, fastOnly = false, button = button)
        }}

        return button
    }

    override fun execute(vararg input: String) {
        onClick()
    }

    /**
     * Keeps the constructor text as a property, which createView reads. The id and description
     * defaults come from the same parameter.
     */
    val text = text
    }
