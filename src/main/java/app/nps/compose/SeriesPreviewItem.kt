/*
 * Adds a debug menu screen for the series preview that holds one counter widget. The widget's
 * allowed range runs from 0 to maxIndex inclusive. Its button callback is onCompleteTraining.
 */
package app.nps.compose

import android.content.Context
import app.counter.CounterWidget
import debugmenu.DebugMenuScope
import debugmenu.Screen
import kotlinx.coroutines.flow.Flow

internal class SeriesPreviewItem(
    private val onCompleteTraining: (Int) -> Unit,
    private val maxIndex: Int,
    private val loadingFlow: Flow<Boolean>
) : Screen(
    id = "series_preview",
    title = "Series preview"
) {

    override suspend fun populate(menu: DebugMenuScope, context: Context) = with(menu) {
        // With maxIndex 5, the range covers six values, 0 through 5.
        add(
            CounterWidget(
                title = "Complete training",
                allowedRange = 0..maxIndex,
                loadingFlow = loadingFlow,
                onButtonClick = onCompleteTraining
            )
        )
    }
}
