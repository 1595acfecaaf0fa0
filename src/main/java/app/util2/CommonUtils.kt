package app.util2

import android.content.res.Resources
import android.util.Patterns
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Uses the system's display metrics, e.g. 8f at density 2.0 gives 16f.
 */
fun Float.dpToPx(): Float {
    val displayMetrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}

fun roundDouble(places: Int, value: Double): Double {
    // Going through toString rounds the shortest decimal form, so 2.675 gives 2.68 where
    // BigDecimal(2.675) would give 2.67. NaN or infinity throws NumberFormatException.
    val bd = BigDecimal(value.toString())
        .setScale(places, RoundingMode.HALF_UP)
    return bd.toDouble()
}

fun roundFloat(v: Float, p: Int): Float {
    val bd = BigDecimal(v.toDouble().toString())
        .setScale(p, RoundingMode.HALF_UP)
    return bd.toFloat()
}

/**
 * 3.75 gives 7; a negative value gives a negative digit, so -3.75 gives -7.
 */
fun  firstDecimalDigit(value: Double): Int{
    val factor = Math.pow(10.0, 1.0) // shift by one decimal
    val shifted = value * factor
    val truncated = if (value.isFinite()) if (value > 0) floor(value) else ceil(value) else value
    return (shifted - truncated * factor).toInt()

}


val regionCodes = arrayOf("US", "LR", "MM")

suspend fun <T> collectThenProcess(flow: MutableSharedFlow<T>, value: T) {
    // Wait until the flow has at least one subscriber before emitting
    flow.subscriptionCount.filter { it > 0 }.first()
    // Emitting with no subscribers and no replay would drop the value.
    flow.emit(value)
}

fun Any?.orDefault(value: Any): Any {
    return this ?: value
}

fun String.isValidEmail(): Boolean {
    return if (this.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * A local time inside a daylight-saving gap is moved forward by the gap length before conversion.
 */
fun LocalDateTime.toUtc():ZonedDateTime{
  return  ZonedDateTime.of(this, ZoneId.systemDefault())
      .withZoneSameInstant(ZoneId.of("UTC"))
}
