/*
 * Top-level helpers for pixel conversion, decimal rounding, flow emission, null defaults, email
 * checks and UTC conversion. Each one can also be reached through the CommonUtils object, whose
 * members only delegate here. Rounding goes through a BigDecimal built from the number's decimal
 * string, and emission waits for a subscriber before sending.
 */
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
 * Uses the system display metrics rather than a context's resources, so per-context density
 * overrides are not applied.
 */
fun Float.dpToPx(): Float {
    val displayMetrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}

/**
 * Building from toString keeps the shortest decimal form, so 2.675 rounds to 2.68 at two places.
 * NaN or infinite input makes the BigDecimal constructor throw, and negative places round to tens,
 * hundreds and so on.
 */
fun roundDouble(places: Int, value: Double): Double {
    val bd = BigDecimal(value.toString())
        .setScale(places, RoundingMode.HALF_UP)
    return bd.toDouble()
}

/**
 * The float is widened to double before its string is taken, so rounding works on the double's
 * digits.
 */
fun roundFloat(v: Float, p: Int): Float {
    val bd = BigDecimal(v.toDouble().toString())
        .setScale(p, RoundingMode.HALF_UP)
    return bd.toFloat()
}

/**
 * Returns the first digit after the point, with the sign of the input: 3.75 gives 37.5 minus 30,
 * which truncates to 7, and -3.75 gives -7. Non-finite input yields NaN, which toInt turns into 0.
 */
fun  firstDecimalDigit(value: Double): Int{
    val factor = Math.pow(10.0, 1.0) // shift by one decimal
    val shifted = value * factor
    val truncated = if (value.isFinite()) if (value > 0) floor(value) else ceil(value) else value
    return (shifted - truncated * factor).toInt()

}


val regionCodes = arrayOf("US", "LR", "MM")

/**
 * With no subscriber this suspends until cancelled, so the value is never emitted into a flow that
 * nobody collects.
 */
suspend fun <T> collectThenProcess(flow: MutableSharedFlow<T>, value: T) {
    // Wait until the flow has at least one subscriber before emitting
    flow.subscriptionCount.filter { it > 0 }.first()
    flow.emit(value)
}

fun <T> T?.orDefault(value: T): T {
    return this ?: value
}

fun String.isValidEmail(): Boolean {
    return if (this.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Reads the local time in the device's default zone and returns the same instant in UTC.
 */
fun LocalDateTime.toUtc():ZonedDateTime{
  return  ZonedDateTime.of(this, ZoneId.systemDefault())
      .withZoneSameInstant(ZoneId.of("UTC"))
}

fun round(places: Int, value: Double): Double = roundDouble(places, value)

fun Double.roundTo(places: Int): Double = roundDouble(places, this)

fun Float.roundTo(places: Int): Float = roundFloat(this, places)

suspend fun <T> MutableSharedFlow<T>.emitEvent(value: T) = collectThenProcess(this, value)

/** The class-name form (`CommonUtils.toUtc(date)`) of this file's functions. */
object CommonUtils {
    val regionCodes get() = app.util2.regionCodes

    suspend fun <T> collectThenProcess(flow: MutableSharedFlow<T>, value: T) = app.util2.collectThenProcess(flow, value)

    suspend fun <T> emitEvent(flow: MutableSharedFlow<T>, value: T) = app.util2.collectThenProcess(flow, value)

    suspend fun <T> emitValue(flow: MutableSharedFlow<T>, value: T) = app.util2.collectThenProcess(flow, value)

    fun <T> orDefault(value: T?, default: T): T = value.orDefault(default)

    fun isValidEmail(email: String): Boolean = email.isValidEmail()

    fun toUtc(dateTime: LocalDateTime): ZonedDateTime = dateTime.toUtc()

    fun dpToPx(dp: Int): Float = dp.toFloat().dpToPx()

    fun round(places: Int, value: Double): Double = app.util2.roundDouble(places, value)

    fun roundDouble(places: Int, value: Double): Double = app.util2.roundDouble(places, value)

    fun roundTo(places: Int, value: Double): Double = app.util2.roundDouble(places, value)

    fun firstDecimalDigit(value: Double): Int = app.util2.firstDecimalDigit(value)
}
