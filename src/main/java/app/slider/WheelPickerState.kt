package app.slider

import android.util.Range
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui6.dpToPxWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class WheelPickerState<T>(
    @JvmField val items: List<T>,
    initialIndex: Int,
    private val formatter: (T) -> String,
    val visibleCount: Int,
    val itemHeight: Dp,
    density: Density,
    private val coroutineScope: CoroutineScope,
) : ScopeRunner, RememberObserver {
    var scrollJob: Job? = null
    var flingJob: Job? = null
    /**
     * Must be declared before offsetState, since clampOffset reads it while the initial offset is
     * built.
     */
    private val offsetRange =
        lazy(ViewportCalculator(this, 0))

    /** Pixel spacing between adjacent items. */
    @JvmField val itemSpacingPx: Float = dpToPxWith(itemHeight, density)
    /**
     * Starting offset is the initial index times the spacing, clamped; for example, index 3 at
     * 40px gives 120px.
     */
    internal val offsetState = mutableStateOf(clampOffset(initialIndex * itemSpacingPx), structuralEqualityPolicy())
    private val selectedIndexState = derivedStateOf(ViewportCalculator(this, 2))
    @Suppress("UNCHECKED_CAST")
    @JvmField val isScrollingState: State<T?> = derivedStateOf(ViewportCalculator(this, 1) as () -> T?)
    val scrollableState = ScrollableState { delta -> SliderSemanticsLambda(2, this)(delta) as Float }

    /** The selected item, or null when there are no items. */
    val selectedItem: State<T?> get() = isScrollingState

    /** Formats the item value for display. */
    fun getItem(index: Int): String? = items.getOrNull(index)?.let(formatter)

    /** Current drag offset applied to the picker spin. */
    fun getOffsetPx(): Float = offsetState.value

    override fun onRemembered() = Unit

    /**
     * Leaving composition cancels every job started in the scope, including scroll and fling.
     */
    override fun onForgotten() {
        coroutineScope.coroutineContext.cancelChildren()
    }

    override fun onAbandoned() {
        coroutineScope.coroutineContext.cancelChildren()
    }

    val selectedIndex: Int
        /** Current index resolved from the drag offset. */
        get() = (selectedIndexState.value as Number).toInt()

    /** Clamps a requested offset into the allowed picker range. */
    fun clampOffset(offset: Float): Float = (offsetRange.value as Range<Float>?)?.clamp(offset) ?: 0f

    /** Snaps to the nearest item once a scroll or fling has ended. */
    fun onScrollStopped() {
        scrollJob?.cancel()
        scrollJob = coroutineScope.launch { settleAnimationJob(this@WheelPickerState, selectedIndex) }
    }

    /** Settles the wheel on its selected item, e.g. after selectItem moved it while hidden. */
    suspend fun scrollToSelectedItem() = coroutineScope {
        settleAnimationJob(this@WheelPickerState, selectedIndex)
    }

    /** Scrolls the picker to the requested item value. */
    fun selectItem(value: T?) {
        // A missing or null value gives -1 from indexOf, which scrollToIndex ignores.
        scrollToIndex(items.indexOf(value))
    }

    internal fun scrollToIndex(index: Int) {
        if (index !in items.indices) return
        scrollJob?.cancel(null)
        val scrollPriority = MutatePriority.Default
        // A new job is launched only when no fling job is active.
        if (flingJob
                ?.isActive != true
        ) {
            val scrollToIndex: suspend CoroutineScope.() -> Unit = { stopScrollJob(this@WheelPickerState, scrollPriority) }
            flingJob = coroutineScope.launch(block = scrollToIndex)
        }
        // The target is the index times the spacing, clamped; for example, index 2 at 48px gives
        // 96px.
        val targetOffset = clampOffset(index * itemSpacingPx)
        offsetState.value = targetOffset
    }

    companion object {
        private const val DefaultIndex = 0
    }
}
