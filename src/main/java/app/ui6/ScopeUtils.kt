/*
 * Wraps coroutine scope creation, cancellation, activity checks and a scoped suspend runner,
 * alongside two small composables and a float formatter. createScope ensures the context has a
 * Job, so cancelScope later finds one on that scope. runInScope runs its block in a scope tied to
 * the caller's coroutine. showScreen passes a screen's data to ScreenContent together with content
 * built from that same data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapping.onBoardingBuilderContent
import onboarding4.ScreenData
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.floor
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

object ScopeUtils {
    fun createScope(context: CoroutineContext): CoroutineScope =
        ContextScope(if (context[Job] == null) context + Job() else context)

    /**
     * Cancels the [CoroutineScope] and cancels all of its [children][Job.children].
     * Throws [IllegalStateException] if the scope does not have a job.
     */
    fun CoroutineScope.cancelScope(cause: CancellationException?) {
        val job = coroutineContext[Job]
            ?: error("Scope cannot be cancelled because it does not have a job: $this")
        job.cancel(cause)
    }

    /**
     * The ScopeCoroutine takes the caller's context and continuation, and
     * startUndispatchedOrReturn starts block at once on the current thread, returning its value
     * directly when it does not suspend.
     */
    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val coroutine = ScopeCoroutine(uCont.context, uCont)
            coroutine.startUndispatchedOrReturn(coroutine, block)
        }

    /**
     * A scope whose context has no Job reports true.
     */
    inline val CoroutineScope.isScopeActive: Boolean
        get() = coroutineContext[Job]?.isActive ?: true

    @Composable
    public fun showScreen(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            content = onBoardingBuilderContent(screenData)
        )
    }

    @Composable
    fun eventToggle(
        visible: Boolean,
        onNewEvent: () -> Unit,
        modifier: Modifier
    ) {
        AnimatedFadeVisibility(
            visible = visible,
            modifier = modifier,
            content = {

                    CancelButton(onNewEvent)
                }
        )
    }

fun Float.formatFloat(decimals: Int = 1): String {
    if (this.isNaN()) return "NaN"
    if (this.isInfinite()) return if (this < 0) "-Infinity" else "Infinity"

    // Negative decimals are clamped to 0, so factor is at least 1. Halves round upward: 1.25f with
    // one decimal gives 12.5, floor 12 and fraction 0.5, so 13 / 10 = 1.3, while -1.25f gives
    // -12.5, floor -13 and fraction 0.5, so -12 and -1.2.
    val factor = 10.0.pow(decimals.coerceAtLeast(0)).toFloat()
    // Rounds down, then rounds up when the dropped fraction is at least one half
    val rounded = (this * factor).let { val whole = floor(it).toInt(); (if (it - whole >= 0.5f) whole + 1 else whole) } /
            factor

    // With 0 decimals the value prints as an integer, so 2.5f yields "3" with no trailing ".0".
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}
}
