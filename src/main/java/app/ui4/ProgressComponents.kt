package app.ui4

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** The app's progress indicator: Material 3's indeterminate circular one; colours as Color values, the stroke in dp, the cap 0 butt, 1 round, 2 square. */
object ProgressComponents {
    @JvmStatic
    @Composable
    fun indicator(
        modifier: Modifier? = null,
        color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        strokeCap: Int = 2,
    ) {
        val cap = when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square }
        CircularProgressIndicator(modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), cap)
    }
}
