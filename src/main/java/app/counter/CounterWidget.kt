/*
 * Defines a settings item that shows a counter row with minus and plus icons and a number field,
 * and a button that reports the count. The row keeps a raw selection and a derived value clamped
 * to allowedRange. The icons and typing write the raw selection, while the display and the button
 * read the clamped value. createView wraps CounterContent at kind 2 in a view from
 * createComposeView, so render runs inside the theme and the loading overlay. execute passes a
 * count to the same callback from text arguments, without the UI.
 */
package app.counter

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScope
import app.forms.SettingsItem
import app.forms.toElementId
import app.ui6.createComposeView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class CounterWidget(
    val title: String,
    val onButtonClick: (clickedValue: Int) -> Unit,
    val allowedRange: IntRange = Int.MIN_VALUE..Int.MAX_VALUE,
    val initialValue: Int? = null,
    val loadingFlow: Flow<Boolean> = emptyFlow(),
    override val id: String = title.toElementId(),
    override val description: String = title,
) : SettingsItem {
    /**
     * Succeeds only for exactly one argument that parses as an Int. For example, "7" calls
     * onButtonClick(7), while no argument, two arguments, or "x" throw. The value is not clamped
     * to allowedRange here.
     */
    override fun execute(vararg input: String) {
        val argument = input.singleOrNull() as String?
        if (argument != null) {
            val count = argument.toIntOrNull()
            if (count != null) {
                onButtonClick(count)
                return
            }
        }
        throw IllegalStateException("require one integer argument (count)")
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override suspend fun fetchValues(vararg arg: String): String? = null

    override fun createView(context: Context, lifecycleScope: LifecycleCoroutineScope): View {
        // Kind 2 is the outermost layer, so the view gets the theme, content color and overlay
        // around render.
        val content = CounterContent(this, 2)
        return createComposeView(context) { content.Content() }
    }

    @Composable
    fun render(modifier: Modifier?) {
        val baseModifier = Modifier
        val columnModifier = baseModifier.fillMaxWidth(1.0F)
        Column(columnModifier, Arrangement.Top, Alignment.Start) {
            // Raw selection: it may hold null or out-of-range values and is seeded from
            // initialValue on the first composition only.
            val selectedCount = remember { mutableStateOf(initialValue) }
            // currentCount is built once from selectedCount and stored in the slot, so every later
            // composition reads the same instance. It keeps the count within allowedRange.
            val currentCount: State<Int?> = remember {
                // With allowedRange 0..10, a raw 15 reads as 10 and null stays null.
                derivedStateOf { selectedCount.value?.coerceIn(allowedRange) }
            }

            // Row with the label, the minus button, the count field and the plus button
            val verticalCenter = Alignment.CenterVertically
            Row(baseModifier, Arrangement.Start, verticalCenter) {
                Text("count")
                // The weighted spacer takes the free width, pushing the icons and the field to the
                // row's end after the label.
                Spacer(baseModifier.weight(1.0F, true))

                val minusIcon = painterResource(2131231193)
                val iconSize = 24.dp
                val minusModifier = baseModifier.size(iconSize)
                // Keyed on selectedCount, which remember keeps as the same object, so the handler
                // is created once.
                val onDecrement = remember(selectedCount) { CountStepAction(currentCount, selectedCount, 0) }
                Icon(minusIcon, null, minusModifier.clickable(onClick = onDecrement))

                val value = currentCount.value
                // A null count shows an empty field.
                val text = value?.toString() ?: ""
                val numberType = KeyboardType.Number
                val keyboardOptions = KeyboardOptions(keyboardType = numberType)
                val textStyle = LocalTextStyle.current
                val countStyle = textStyle.copy(textAlign = TextAlign.Center)
                val fieldWidth = baseModifier.width(120.dp)
                val spacing = 8.dp
                val fieldModifier = fieldWidth.padding(horizontal = spacing)
                // Text that is not an Int, such as "" or "-", sets null and empties the field.
                // Typing 50 in 0..10 stores 50 but shows 10.
                val onValueChange: (String) -> Unit = remember(selectedCount) {
                    { input: String -> selectedCount.value = input.toIntOrNull() }
                }
                TextField(
                    text, onValueChange, fieldModifier, textStyle = countStyle,
                    keyboardOptions = keyboardOptions,
                )

                val plusIcon = painterResource(2131231232)
                val plusModifier = baseModifier.size(iconSize)
                // Kind 1 selects the increment branch of CountStepAction.
                val onIncrement = remember(selectedCount) { CountStepAction(currentCount, selectedCount, 1) }
                Icon(plusIcon, null, plusModifier.clickable(onClick = onIncrement))
                // This closes the row; the end of the column follows the button.
            }

            val label = title
            // Unlike the step actions, this action is not remembered and is created anew on every
            // composition. An empty count sends nothing.
            val onClick = { currentCount.value?.let { onButtonClick(it) }; Unit }
            // Sends the clamped count rather than the raw selection, so this button never sends a
            // value outside allowedRange.
            Button(
                onClick,
                baseModifier.padding(top = 8.dp).fillMaxWidth(1.0F),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.DarkGray),
            ) {
                Text(label, style = MaterialTheme.typography.button)
            }
        }
    }
}
