/*
 * Shows one switch for each entry in allElements and reports the chosen subset through
 * selectedElementChanged. createView hosts the Compose content, VarList holds the live selection
 * and ToggleRow draws each row. fetchValues and execute read and replace the same data as text.
 */
package app.debug.settings

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import app.forms.SettingsItem
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.modifier.clickableNoRipple
import app.ui6.AppCard
import app.ui6.createComposeView

/**
 * Settings item for selecting user features.
 */
class UserFeatureSelector(
    val allElements: List<String>,
    val selectedElements: List<String>,
    val selectedElementChanged: (List<String>) -> Unit
) : SettingsItem {
    override val id: String = "user_features"
    override val description: String = "user_features"

    @Composable
    private fun VarList(
        allElements: List<String>,
        selectedElements: List<String>
    ) {
        // The selection is kept in remembered state so it survives recomposition. It is seeded
        // once from selectedElements, and later changes live only here and in the callback.
        var selected by remember { mutableStateOf(selectedElements) }

        AppCard(content = {
            allElements.map { element ->
                val isSelected = selected.contains(element)
                // Turning a row on adds its element and turning it off removes it, and the whole
                // new list goes to the callback. For example, if [a] is selected and b is turned
                // on, the callback receives [a, b].
                ToggleRow(
                    text = element,
                    checked = isSelected,
                    modifier = Modifier,
                    onCheckedChange = { checked ->
                        selected = if (checked) selected + element else selected - element
                        selectedElementChanged(selected)
                    }
                )
            }
        })
    }

    @Composable
    private fun ToggleRow(
        text: String,
        checked: Boolean,
        modifier: Modifier,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // A tap anywhere in the column calls onCheckedChange with the opposite of checked, the
        // same as tapping the Switch.
        Column(
            modifier = modifier.clickableNoRipple {
                onCheckedChange(!checked)
            }.padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = MaterialTheme.colors.onSurface
            )

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }

    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        return createComposeView(context) {
            VarList(
                allElements = allElements,
                selectedElements = selectedElements
            )
        }
    }

    /**
     * Takes exactly one argument, because single() throws if there are none or several. "-all"
     * returns every element and any other keyword returns the constructor's selected list, both
     * joined with ", ". For example, [a, b] becomes "a, b".
     */
    override suspend fun fetchValues(vararg what: String): String {
        return when (val keyword = what.single()) {
            "-all" -> allElements.joinToString()
            else -> selectedElements.joinToString()
        }
    }

    /**
     * If any argument is not in allElements, the whole call fails and the error names the bad
     * arguments. Otherwise the arguments become the full new selection, so calling with no
     * arguments clears it.
     */
    override fun execute(vararg args: String) {
        val disallowedArgs = args.filter { it !in allElements }
        if (disallowedArgs.isNotEmpty()) {
            throw IllegalArgumentException("[$disallowedArgs] - is not allowed. Allowed: $allElements")
        }
        selectedElementChanged(args.toList())
    }
}
