package app.selnoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.mvi.Event
import app.navigation2.ImageData
import progress.series.SelnoToInfo
import app.ui.snackbar.SnackbarController
import app.ui.strings.UiText

// series4: the pieces the series-done screen (app/app/selnoto/ScreenComponents.kt) is drawn with.

/** The rating bar's events; the view model turns them into its own actions (see SelnoToViewModel.handleEvent(Event)). */
sealed class SelnoToEvent : Event {
    /** The rating sent ("Rate"): the stars chosen, 0 when none was touched. */
    data class RateClicked(val rating: Int) : SelnoToEvent()

    /** "Skip": the series is finished without stars. */
    data object SkipClicked : SelnoToEvent()

    /** The completion animation has played. */
    data object AnimationFinished : SelnoToEvent()
}

/** The series' history (dates, minutes, exercises, calories), null while it loads. */
val SelnoToState.info: SelnoToInfo? get() = completeInfo

/** The rating bar waits (shimmers, buttons off) until the history is loaded. */
val SelnoToState.isRatingInProgress: Boolean get() = completeInfo == null

/** The view model finishes at once on a rating, with no completion animation over the bar. */
val SelnoToState.isCompleted: Boolean get() = false

/** What an image loader takes for [ImageData]: its drawable or its url. */
val ImageData.imageSource: Any get() = source

/** The screen's effects: navigation, and a failure's message as an error snackbar (EventCollector). */
internal fun handleEffect(effect: ScreenEvent, navController: NavController, snackbarController: SnackbarController) {
    EventCollector(navController, snackbarController, null).invoke(effect, null)
}

/** Sends the screen load (series_complete__screen__load) to the view model (StartupCollector). */
internal fun SelnoToViewModel.onScreenShown() {
    StartupCollector(this, null).invoke(null, null)
}

/** A resource text, as a composable string. */
@Composable
fun UiText.Companion.stringRes(id: Int): String = stringResource(id)

/** A resource text. */
fun UiText.Companion.fromRes(id: Int): UiText = UiText.resource(id)

/** An int state kept for the composition. */
@Composable
fun rememberIntState(initial: Int): MutableIntState = remember { mutableIntStateOf(initial) }

/** A meditation's length on a rounded chip: [icon] then [text]. */
@Composable
fun MeditationChip(text: String, icon: Painter, modifier: Modifier, style: TextStyle) {
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null, tint = Color.White)
        Text(text = text, color = Color.White, style = style)
    }
}

/** The completion animation over the rating bar; [onFinished] once it has played. */
@Composable
fun CompletionOverlay(modifier: Modifier, onFinished: () -> Unit) {
    androidx.compose.foundation.layout.Box(modifier)
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay(1000)
        onFinished()
    }
}

/** Darkens the picture towards its bottom, so the title over it reads. */
fun Modifier.scrim(): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
}
