package app.ui6

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.di.AppComponent
import app.debugmenu2.DebugMenuInterface
import app.prefs6.PrefsEntryPoint
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.animation.ComposeEntryPoints
import app.ui.strings.DisplayText
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resolveResource
import app.effects.TextStyles

/**
 * Clears both axes and the stored time when the pointer goes down. Samples from a move are added
 * in order: historical ones first, then the current position. A lift adds no samples, but one that
 * comes more than 40 ms after the previous event clears them.
 */
fun trackPointerVelocity(tracker: app.ui6.VelocityTrackerState, event: PointerInputChange) {
    // A down starts a new gesture, so samples from the previous gesture are dropped and the index
    // restarts at zero.
    var down: Boolean = event.changedToDownIgnoreConsumed();
    val x: app.ui6.VelocityTrackerAxis = tracker.x
    val y: app.ui6.VelocityTrackerAxis = tracker.y
    if (down) {
        x.values.fill(null)
        x.index = 0
        y.values.fill(null)
        y.index = 0
        tracker.lastTime = 0.toLong()
    }
    var up: Boolean = event.changedToUpIgnoreConsumed();
    val time: Long = event.uptimeMillis

    // The up event's own position is never recorded, so samples end at the last move before the
    // lift.
    if (!up) {
        val history = event.historical
        val count: Int = history.size;
        var index: Int = 0

        while (index < count) {
            var change: HistoricalChange = history.get(index)
            x.add(change.uptimeMillis, change.position.x)
            y.add(change.uptimeMillis, change.position.y)
            ++index
        }

        val pos = event.position;
        x.add(time, pos.x)
        y.add(time, pos.y)
    }

    // The gap is measured from the previous event's time. For example, a move at 1000 and a lift
    // at 1050 gives 50 > 40, which clears the samples, while a lift at 1030 keeps them.
    if (event.changedToUpIgnoreConsumed() && (time - tracker.lastTime) > 40L) {
        x.values.fill(null)
        x.index = 0
        y.values.fill(null)
        y.index = 0
        tracker.lastTime = 0.toLong()
    }

    // This runs on every call, even right after a reset, so the next event's gap check uses this
    // time.
    tracker.lastTime = time
}

/**
 * Loops over a.size, so b must be at least as long as a or indexing throws.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    val size = a.size
    var dot = 0f
    for (i in 0 until size) {
        dot += a[i] * b[i]
    }
    return dot
}

fun getMessagingPreferences(context: Context): SharedPreferences {
    val appContext = context.applicationContext
    // Mode 0 is Context.MODE_PRIVATE. The application context is preferred, and the given context
    // is used only when it is null.
    return if (appContext != null) { appContext.getSharedPreferences("com.google.firebase.messaging", 0) } else context.getSharedPreferences("com.google.firebase.messaging", 0)
}

/**
 * Least-squares fit through QR decomposition with Gram-Schmidt. coefficientsOut[j] receives the
 * coefficient of x^j and needs degree + 1 slots. ys must hold at least n values.
 */
fun fitPolynomial(xs: FloatArray, ys: FloatArray, n: Int, coefficientsOut: FloatArray) {
    if (n == 0) {
        CheckKt.fail("At least one point must be provided")
    }

    // The degree is capped at 2: one point gives a constant, two points a line, and three or more
    // a quadratic.
    val degree = if (2 < n) 2 else n - 1
    val powers = Array(degree + 1) { FloatArray(n) }

    // Initialize first row and build powers
    for (i in 0 until n) {
        powers[0][i] = 1.0f
        for (j in 1..degree) {
            // Row j holds xs[i]^j, so x = 3 gives the column 1, 3, 9.
            powers[j][i] = powers[j-1][i] * xs[i]
        }
    }

    val orthonormal = Array(degree + 1) { FloatArray(n) }
    val upperTriangular = Array(degree + 1) { FloatArray(degree + 1) }

    // Gram-Schmidt orthogonalization
    for (i in 0..degree) {
        System.arraycopy(powers[i], 0, orthonormal[i], 0, n)
        // Subtracts the projection onto each earlier orthonormal row, using the already-reduced
        // row, so the rows become mutually orthogonal.
        for (j in 0 until i) {
            val dot = dotProduct(orthonormal[i], orthonormal[j])
            for (k in 0 until n) {
                orthonormal[i][k] -= orthonormal[j][k] * dot
            }
        }

        val norm = kotlin.math.sqrt(dotProduct(orthonormal[i], orthonormal[i]))
        // Floors the norm so that dependent rows, for example when all xs are equal, do not divide
        // by zero.
        val normalizedNorm = if (norm < 1e-6f) 1e-6f else norm
        val inverseNorm = 1.0f / normalizedNorm
        for (k in 0 until n) {
            orthonormal[i][k] *= inverseNorm
        }

        for (j in 0..degree) {
            // This is the R factor: entries below the diagonal are zero and the rest are q_i ·
            // x^j.
            upperTriangular[i][j] = if (j < i) 0.0f else dotProduct(orthonormal[i], powers[j])
        }
    }

    // Solve for coefficients
    for (i in degree downTo 0) {
        var dot = dotProduct(orthonormal[i], ys)
        for (j in degree downTo i + 1) {
            dot -= upperTriangular[i][j] * coefficientsOut[j]
        }
        coefficientsOut[i] = dot / upperTriangular[i][i]
    }
}

@Composable
fun rememberComponentInstance(): DebugMenuInterface {
    // The entry point is looked up on every composition. remember has no keys, so the provider is
    // queried once and its instance is reused on recompositions. A ClassCastException is thrown if
    // the entry point is not an AppComponent.
    val entryPoint = ComposeEntryPoints.get(LocalContext.current, PrefsEntryPoint::class.java)
    return remember {
        (entryPoint as AppComponent).debugMenuInterfaceProvider.get() as DebugMenuInterface
    }
}

// Reads the extended colors provided by ExtendedMaterialTheme.
@Composable
private fun extendedColors(): ExtendedColors {
    val current = LocalExtendedColors.current
    // as? turns a null or other-typed value into null, and the elvis then throws
    // IllegalStateException.
    return current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )
}
