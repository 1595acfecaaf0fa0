/*
 * Holds every argument of one SheetContent call so that Compose can run that call again later.
 * Invoking the object replays SheetContent with the stored values and the composer it is given.
 */
package app.mapping3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation2.ImageData
import app.planner.SolteBexDifficulty
import app.ui.strings.UiText
import java.time.Duration

// Recomposition callback that calls SheetContent again with the captured arguments.
class PlanContentLambda(
    val title: UiText,
    val duration: Duration,
    val difficulty: SolteBexDifficulty,
    val count: Int?,
    val tags: ArrayList<ImageData?>,
    val preview: ImageData,
    val isStarred: Boolean,
    val isPinned: Boolean,
    val onStartClick: () -> Unit,
    val progress: Float,
    val autoPlayExercises: Boolean,
    val modifier: Modifier?,
    val enabled: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed argument is not used, and the stored flags are reused instead. The
     * lowest bit is set on the first word so that the replayed call recomposes instead of
     * skipping. defaultFlags is passed unchanged, so the same parameters as before keep their
     * defaults.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SheetContent(
            title,
            duration,
            difficulty,
            count,
            tags,
            preview,
            isStarred,
            isPinned,
            onStartClick,
            progress,
            autoPlayExercises,
            modifier,
            enabled,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
