package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import app.dialog.YogaColors
import app.theme.ExtendedMaterialTheme
import coil.compose.rememberAsyncImagePainter

/** The guide states under the names the list row ([drawListItem]) matches them by. */
typealias GuideStateProgress = GuideState.Progress
typealias GuideStateNotBought = GuideState.NotBought
typealias GuideStateError = GuideState.Error

/** The guide's title in the list: its name. */
val Guide.title: String get() = name

/** The guide's icon in the list: its preview image's url. */
val Guide.icon: String get() = preview

/** A painter that loads the image at [url]. */
@Composable
fun rememberIconPainter(url: String): Painter = rememberAsyncImagePainter(url)

/** The app's palette, as the theme provides it. */
@Composable
fun getAppColors(): YogaColors = ExtendedMaterialTheme.colors()

/** This style set a little narrower, as the list's titles and price labels are drawn. */
fun TextStyle.withCondensed(): TextStyle = copy(letterSpacing = (-0.01).em)

/**
 * The list row [drawListItem] called in its compiled form: on the caller's [composer] with the
 * caller's [changed] flags, as a restart lambda (GuideItemRowLambda) replays it.
 */
fun drawListItem(
    item: GuideItem,
    onItemClick: (GuideItem) -> Unit,
    endBockWidth: MutableState<Int>,
    modifier: Modifier,
    paddingStart: Float,
    paddingEnd: Float,
    textStyle: TextStyle,
    composer: Composer,
    changed: Int,
) {
    // A Kotlin composable is called with a given composer only through a composable lambda.
    val row: @Composable () -> Unit = { drawListItem(item, onItemClick, endBockWidth, modifier, paddingStart, paddingEnd, textStyle) }
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit)(composer, changed)
}
