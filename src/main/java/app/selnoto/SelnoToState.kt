/*
 * Immutable screen state: series image and title, completion info, and meditation, loading and
 * error flags; replaced through copy.
 */
package app.selnoto

import app.mvi.StateMarker
import app.navigation2.ImageData
import progress.series.SelnoToInfo

data class SelnoToState(
    val image: ImageData?,
    val title: String,
    val completeInfo: SelnoToInfo?,
    val errorOnLoadingData: Boolean,
    val isMeditation: Boolean,
    val isLoading: Boolean
) : StateMarker
