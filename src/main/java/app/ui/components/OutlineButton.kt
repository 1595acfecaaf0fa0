/*
 * Draws a Material 3 outlined button at a fixed height chosen by the caller, labelled with a
 * ResourceText that is turned into a string each time it composes.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.strings.ResourceText

/** An outlined button of the given [height] labelled with [title]. */
@Composable
fun OutlineButton(title: ResourceText, modifier: Modifier = Modifier, height: Dp, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier.height(height)) {
        Text(text = title.asString())
    }
}
