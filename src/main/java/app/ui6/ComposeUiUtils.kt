/*
 * Collects Compose and Android context helpers for screens. The composables are a tappable
 * notification-time field and the fitness-level choice buttons. Three wrappers drop repeated
 * clicks that fall inside a time window. Each remembered wrapper keeps its own last-call time and
 * reads the newest callback through rememberUpdatedState. The remaining context extensions check
 * the notification permission, walk wrapper contexts up to the activity, resolve theme attributes,
 * measure the full display in dp and show short toasts.
 */
@file:JvmName("ComposeUiUtils")
package app.ui6

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.R
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.events.YogaCourseEvent
import app.gender.ExperienceLevel
import app.ui.strings.UiText
import app.ui.strings.fromResource
import app.ui.strings.resourceString
import app.ui.text.themed
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import java.time.LocalTime
import java.util.Locale

// Compose UI utility functions
@Composable
fun TimeRow(
    time: LocalTime,
    onTimeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Formatting reruns only when time changes, not on every recomposition; the context is not a
    // key.
    val timeText = remember(time) { time.formatTime(context) }
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(8.dp))
        // The color scheme is read before resolving the extended colors
        MaterialTheme.colorScheme
        // Fails fast when no ExtendedColors instance is provided in the composition; the same
        // lookup repeats below for each color group.
        val labelColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = UiText.resourceString(R.string.notification_time),
            style = MaterialTheme.typography.titleSmall.themed(),
            modifier = Modifier.fillMaxWidth(),
            color = labelColors.textSecondary
        )
        Spacer(modifier = Modifier.height(8.dp))
        val shape = RoundedCornerShape(16.dp)
        MaterialTheme.colorScheme
        val fieldColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Clip comes before clickable so the press ripple stays inside the rounded shape. Padding
        // comes after clickable, so the whole 60 dp box is tappable while only its content is
        // inset.
        Box(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(fieldColors.fieldBackground, shape)
                .clip(shape)
                .clickable { onTimeClick() }
                .padding(horizontal = 16.dp)
        ) {
            MaterialTheme.colorScheme
            val timeColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // Uppercasing with the root locale keeps the result independent of device-specific
            // casing rules.
            Text(
                text = timeText.uppercase(Locale.ROOT),
                style = MaterialTheme.typography.titleSmall.themed(),
                modifier = Modifier.align(Alignment.CenterStart),
                color = timeColors.textPrimary
            )
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = "ic_edit",
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}

@Composable
fun FitnessLevelOptions(fitnessLevel: ExperienceLevel, modifier: Modifier = Modifier, onNewEvent: (Any) -> Unit) {
    Column(modifier = modifier) {
        // Advanced users see only the beginner button; every other level also gets the
        // intermediate button, which sends ContinueClicked.
        if (fitnessLevel != ExperienceLevel.ADVANCED) {
            PrimaryButton(
                text = UiText.fromResource(R.string.button_intermediate),
                onClick = { onNewEvent(YogaCourseEvent.ContinueClicked) },
                modifier = Modifier.fillMaxWidth()
            )
        }

        SecondaryButton(
            text = UiText.fromResource(R.string.button_beginner),
            onClick = { onNewEvent(YogaCourseEvent.ChooseBeginnersProgram) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

fun Context.hasNotificationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}

@Composable
fun (() -> Unit).rememberDebouncedClick(
    debounceMillis: Long = 500L,
): () -> Unit {
    // Reading the lambda through state keeps the returned wrapper the same object across
    // recompositions, yet it always calls the newest handler.
    val currentOnClick = rememberUpdatedState(this)
    // debounceMillis is captured on first composition only, since remember has no key.
    // lastClickTime starts at 0, so the first click always runs. Dropped clicks do not reset the
    // timer: with 500 ms, clicks at 1000, 1300 and 1600 ms run, drop and run.
    return remember {
        var lastClickTime = 0L
        val debounced: () -> Unit = {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= debounceMillis) {
                lastClickTime = now
                currentOnClick.value()
            }
        }
        debounced
    }
}

@Composable
fun <T> ((T) -> Unit).rememberDebouncedCallback(): (T) -> Unit {
    val currentCallback = rememberUpdatedState(this)
    // Uses the same scheme with a fixed 500 ms window; the value passed to a dropped call is
    // discarded.
    return remember {
        var lastCallTime = 0L
        val debounced: (T) -> Unit = { value ->
            val now = System.currentTimeMillis()
            if (now - lastCallTime >= 500L) {
                lastCallTime = now
                currentCallback.value(value)
            }
        }
        debounced
    }
}

@Composable
fun rememberDebouncedAction(
    action: () -> Unit,
): () -> Unit {
    return action.rememberDebouncedClick(500L)
}

fun Context.findActivity(): Activity {
    var context = this
    // An Activity is itself a ContextWrapper, so it is checked before unwrapping. The loop ends at
    // the first context that is not a wrapper, and the function then throws.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("Can't find activity by using this context")
}

fun Context.resolveThemeAttribute(attr: Int): TypedValue? {
    val typedValue = TypedValue()
    // Passing true follows attribute references to the final value; null means the theme does not
    // define the attribute.
    return if (theme.resolveAttribute(attr, typedValue, true)) typedValue else null
}

fun Context.resolveThemeInt(attr: Int): Int? {
    // Returns the raw data field, so for a dimension this is the packed value, not pixels.
    return resolveThemeAttribute(attr)?.data
}

fun Context.getScreenSizeDp(): Point {
    val displayMetrics: DisplayMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Real metrics include the area under the system bars, so the size covers the whole
        // display.
        display?.getRealMetrics(displayMetrics)
    } else {
        @Suppress("DEPRECATION")
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
    }

    // Division by density truncates, e.g. 1080 x 2400 px at density 2.75 gives 392 x 872 dp.
    return Point(
        (displayMetrics.widthPixels / displayMetrics.density).toInt(),
        (displayMetrics.heightPixels / displayMetrics.density).toInt()
    )
}

/**
 * Both toast helpers use the short duration; this one takes a string resource id.
 */
fun Context.showToastResource(messageRes: Int) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun Context.showToastMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
