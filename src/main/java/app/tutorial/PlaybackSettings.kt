/*
 * Shows one step of a multi-step tutorial. SettingsPage picks a themed content dialog based on the
 * Screen value, and each helper builds that dialog through ThemedSections.showContentDialog with
 * its own title, text, width cap and triangle placement. The step helpers all show the same
 * counter text built from current and total. Each passes onNext as the positive action and
 * onPrevious as the negative one, and marks the negative action optional once current equals
 * total. The Initial screen differs: it shows an image beside a hint popup, with no counter and no
 * callbacks.
 */
package app.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.progress.TrianglePosition as TriangleDirection
import app.progress.TriangleOffset
import app.ui.compose3.ThemedSections
import app.ui.strings.LocalizedStrings
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.R

/**
 * This is a BoxScope extension so that modifier.align is available; only MusicSettings uses it,
 * pinning its dialog to the center end of the enclosing Box. ExerciseNavigation and TvCast do not
 * forward the caller's modifier, so their helpers fall back to the default Modifier.
 */
@Composable
fun BoxScope.SettingsPage(popup: Screen, current:Int, total:Int, onNext:()->Unit, onPrevious:()->Unit, modifier: Modifier = Modifier) {
    when(popup) {
        Screen.Initial -> Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_placeholder), contentDescription = null)
            // The 12 dp start padding keeps the hint popup, with its left-pointing triangle, clear
            // of the image.
            Box(Modifier.padding(start = 12.dp)) {
                ShowHintDialog()
            }
        }
        Screen.FastForward -> ShowSeekLeftDialog(current,total,modifier,onNext,onPrevious)
        Screen.ExerciseNavigation -> ShowTopWideDialog(current,total,onNextPage = onNext,onPreviousPage = onPrevious)
        Screen.MusicSettings -> ShowTopEndDialog(current,total,modifier.align(Alignment.CenterEnd),onNext,onPrevious)
        Screen.TvCast -> ShowSeekTopDialog(current,total,onNextPage = onNext,onPreviousPage = onPrevious)
        Screen.BigScreen -> ShowSeekBottomDialog(current,total,modifier,onNext,onPrevious)
    }
}

@Composable
fun ShowSeekBottomDialog(current:Int,total:Int,modifier:Modifier,onNextPage:()->Unit,onPreviousPage:()->Unit) {
    // isNegativeOptional is true only on the last step. For example, step 5 of 5 gives true and
    // step 2 of 5 gives false. The triangle points down, placed with an absolute 48 dp offset.
    ThemedSections.showContentDialog(
        title = UiText.resource(R.string.bottom_sheet),
        modifier = modifier.widthIn(max = 300.dp),
        text = ResourceString(R.string.bottom_sheet_desc),
        retry = LocalizedStrings.resourceWithArgs(R.string.tutorial_hint, current.toString(), total.toString()),
        onPositive = onNextPage,
        onNegative = onPreviousPage,
        isNegativeOptional = current==total,
        direction = TriangleDirection.Bottom,
        offset = TriangleOffset.Absolute(48.dp)
        )
}

@Composable
fun ShowSeekTopDialog(current:Int,total:Int,modifier: Modifier = Modifier,onNextPage:()->Unit,onPreviousPage:()->Unit) {
    ThemedSections.showContentDialog(
        title = UiText.resource(R.string.exercise_navigation),
        modifier = modifier.widthIn(max = 300.dp),
        text = ResourceString(R.string.exercise_navigation_desc),
        retry = LocalizedStrings.resourceWithArgs(R.string.tutorial_hint, current.toString(), total.toString()),
        onPositive = onNextPage,
        onNegative = onPreviousPage,
        isNegativeOptional = current==total,
        direction = TriangleDirection.Top,
        offset = TriangleOffset.Absolute(140.dp)
    )
}

/**
 * Unlike the other steps, onNegative becomes null when current is 1 or less, because takeIf
 * rejects it. So step 1 gets no back callback, while step 2 passes onPreviousPage through. This
 * dialog has no body text and the narrowest step width cap, 200 dp.
 */
@Composable
fun ShowSeekLeftDialog(current:Int,total:Int,modifier: Modifier,onNextPage:()->Unit,onPreviousPage:()->Unit) {
    ThemedSections.showContentDialog(
        title = UiText.resource(R.string.fast_forward),
        modifier = modifier.widthIn(max = 200.dp),
        retry = LocalizedStrings.resourceWithArgs(R.string.tutorial_hint, current.toString(), total.toString()),
        onPositive = onNextPage,
        onNegative = onPreviousPage.takeIf { current>1 },
        isNegativeOptional =current==total,
        direction = TriangleDirection.Left,
        offset = TriangleOffset.Relative(0.4f)
    )
}

/**
 * No counter text or callbacks are passed, so this popup only shows a title and description.
 */
@Composable
fun ShowHintDialog(modifier:Modifier = Modifier) {
    ThemedSections.showContentDialog(
        modifier = modifier.widthIn(max = 248.dp),
        title = UiText.resource(R.string.menu_dots),
        text = ResourceString(R.string.menu_dots_desc),
        direction = TriangleDirection.Left,
        offset = TriangleOffset.Relative(0.4f)
    )
}

@Composable
fun ShowTopEndDialog(current:Int, total:Int, modifier: Modifier, onNextPage:()->Unit,onPreviousPage:()->Unit) {

    // The 196 dp absolute triangle offset is measured from the End side, matching this dialog's
    // alignment to the center end.
    ThemedSections.showContentDialog(
        title = UiText.resource(R.string.settings_menu),
        modifier = modifier.widthIn(max = 300.dp),
        text = ResourceString(R.string.settings_menu_desc),
        retry = LocalizedStrings.resourceWithArgs(R.string.tutorial_hint, current.toString(), total.toString()),
        onPositive = onNextPage,
        onNegative = onPreviousPage,
        isNegativeOptional =current==total,
        direction = TriangleDirection.Top,
        offset = TriangleOffset.Absolute(196.dp, TriangleOffset.Absolute.Direction.End)
    )
}
@Composable
fun ShowTopWideDialog(current:Int, total:Int, modifier: Modifier = Modifier, onNextPage:()->Unit, onPreviousPage:()->Unit) {
    // This has the widest cap of the helpers, 350 dp, and passes no body text, so only the title
    // and step counter appear.
    ThemedSections.showContentDialog(
        title = UiText.resource(R.string.video_playback),
        modifier = modifier.widthIn(max = 350.dp),
        retry = LocalizedStrings.resourceWithArgs(R.string.tutorial_hint, current.toString(), total.toString()),
        onPositive = onNextPage,
        onNegative = onPreviousPage,
        isNegativeOptional =current==total,
        direction = TriangleDirection.Top,
        offset = TriangleOffset.Absolute(30.dp)
    )
}
