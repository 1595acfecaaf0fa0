/*
 * Draws one category entry for a LazyColumn: the category title, then one checkbox row per
 * subcategory. Each checkbox reports the toggle, with its category and subcategory, through
 * onItemClick and does not change the model itself.
 */
package app.nps.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import survey.category.SurveyCategoryModel
import app.ui6.ComposeDialogs2
import app.ui.theme.LocalYogaColors
import app.dialog.YogaColors
import androidx.compose.material.MaterialTheme
import app.effects.TextStyles

@Composable
internal fun LazyItemScope.NpsTabItemContent(
    items: List<SurveyCategoryModel>, index: Int,
    onItemClick: (SurveyCategoryModel, SurveyCategoryModel.SubCategory, Boolean) -> Unit
) {
    // index must lie within items, or this throws IndexOutOfBoundsException.
    val item = items[index]
    // The first category sits closer to the top than the following ones
    val topPadding = if (index == 0) 16.dp else 36.dp
    val modifier = Modifier.fillMaxWidth().padding(top = topPadding)
    Column(modifier = modifier,
           horizontalAlignment = Alignment.CenterHorizontally) {
        val titleStyle = TextStyles.resolve(MaterialTheme.typography.body1)
        MaterialTheme.colors
        // Throws when the composition local holds anything other than YogaColors, so this row must
        // sit inside a theme that provides it.
        val colors = LocalYogaColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = item.title, color = colors.textBlack, style = titleStyle
        )
        for (sub in item.subcategories) {
            val subModifier = Modifier.padding(top = 12.dp)
            // The same lambda is reused while the callback, category and subcategory stay equal.
            val onClick = remember(onItemClick, item, sub) {
                { checked: Boolean -> onItemClick(item, sub, checked) }
            }
            // The check state comes from sub.selected, so the box only changes once the view model
            // publishes an updated list.
            ComposeDialogs2.checkboxRow(
                title = sub.title, subtitle = null, checked = sub.selected,
                onCheck = onClick, modifier = subModifier
            )
        }
    }
}
