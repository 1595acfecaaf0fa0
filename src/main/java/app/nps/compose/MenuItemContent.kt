/*
 * Holds fixed composable slots: a 16 dp vertical spacer for a lazy list item, and two menu row
 * labels.
 */
package app.nps.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.strings.UiText

internal object MenuItemContent {

    val ItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Label text comes from string resources and is resolved each time the slot is composed.
     */
    val MenuItemContent: @Composable RowScope.() -> Unit = {
        Text(UiText.resource(R.string.preview_dropdown_menu_item).resolve())
    }

    val MenuItemAltContent: @Composable RowScope.() -> Unit = {
        Text(UiText.resource(R.string.preview_quitSeries_menu_item).resolve())
    }
}
