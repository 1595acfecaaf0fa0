/*
 * Provides two content lambdas for animated content. Each takes a pair of a visibility flag and
 * nullable content. LabelContent shows one text with a top gap. ListContent shows a bold title
 * above a horizontally scrolling row of items, with small dots between them. Both render nothing
 * unless the flag is true and the content is non-null.
 */
package app.nps.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.strings.UiText
import app.dialog.YogaColors
import app.effects.withFontStyleBold
import app.theme.LocalExtendedColors

internal object AnimatedLabelContent {

    /**
     * The pair is destructured into visible and content. A false flag or a null string composes
     * nothing, so the slot stays empty.
     */
    val LabelContent: @Composable AnimatedContentScope.(Pair<Boolean, String?>) -> Unit = { (visible, content) ->
        if (visible && content != null) {
            Text(
                content,
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    ),
                style = MaterialTheme.typography.body2
            )
        }
    }

    val ListContent: @Composable AnimatedContentScope.(Pair<Boolean, List<String>?>) -> Unit = { (visible, content) ->
        if (visible && content != null) {
            // An empty but non-null list still passes the check, so the title is shown above an
            // empty row.
            Column(Modifier.fillMaxWidth()) {
                Text(
                    UiText.resource(R.string.preview_list_title).resolve(),
                    modifier = Modifier.padding(top = 24.dp),
                    style = MaterialTheme.typography.body1.withFontStyleBold()
                )
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The theme lookup sits inside the loop and repeats for every item. If
                    // LocalExtendedColors is not a YogaColors instance, the first item throws
                    // IllegalStateException. An empty list never reaches the lookup.
                    content.forEachIndexed { index, it ->
                        val textColors = LocalExtendedColors.current as? YogaColors
                            ?: throw IllegalStateException(
                                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(it, color = textColors.textSecondary, style = MaterialTheme.typography.body1)
                        // Dot separator between items
                        if (index != content.lastIndex) {
                            val dotColors = LocalExtendedColors.current as? YogaColors
                                ?: throw IllegalStateException(
                                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            // Dots go only between items. For three items lastIndex is 2, so dots
                            // follow indices 0 and 1 and none follows the last. Each dot is a 4 dp
                            // circle in the divider color.
                            Box(
                                Modifier
                                    .size(4.dp)
                                    .background(dotColors.divider, CircleShape)
                            )
                        }
                    }
                }
            }
        }
    }
}
