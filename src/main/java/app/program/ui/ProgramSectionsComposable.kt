/*
 * Renders a generic list as a LazyColumn with a scrollbar and lets the caller emit the rows for
 * each item through itemContent. The list and its scrollbar share one scroll state so the thumb
 * tracks the list.
 */
package app.program.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.ui.modifier.lazyScrollbar
import app.theme.LocalExtendedColors

class ProgramSectionsComposable<T>(
    private val items: List<T>,
    private val itemContent: LazyListScope.(T) -> Unit,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val listState = rememberLazyListState()
        // Fails fast when no ExtendedColors instance is provided, since the scrollbar color comes
        // from it.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .lazyScrollbar(
                    state = listState,
                    thumbColor = extendedColors.scrollbarColor,
                ),
            state = listState,
            contentPadding = PaddingValues(top = 4.dp, bottom = 16.dp),
        ) {
            // Runs itemContent once per item in list order; an empty list yields no rows.
            items.forEach { item -> itemContent(this, item) }
        }
    }

}
