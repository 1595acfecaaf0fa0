package shimmer

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stores [theme], [effect] and a [brush] flow holding the bounds
 * requested for the shimmer area.
 */
public class Shimmer(
    public val theme: ShimmerTheme,
    public val effect: ShimmerEffect,
    areaBitmap: Rect?,
) {
    internal val brush: MutableStateFlow<Rect?> = MutableStateFlow(areaBitmap)

    /**
     * Only theme and effect count toward equality and hashCode; the brush flow is mutable and is
     * ignored.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other?.javaClass != Shimmer::class.java -> false
        theme != (other as Shimmer).theme -> false
        else -> effect == other.effect
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = result * 31 + effect.hashCode()
        return result
    }
}
