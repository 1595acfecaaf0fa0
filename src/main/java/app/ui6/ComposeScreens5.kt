/*
 * Builds the Compose UI for a program description screen. ViewModelScreen gets a
 * ProgramDescriptionViewModel made for a given ProgramKind through a Hilt factory. It sends
 * ScreenOpened once and turns back presses into CloseClicked. It pops the back stack for each
 * effect the view model emits and renders the collected state through ScreenContent. ContentCard
 * stacks a cover image, a top bar whose close icon emits CloseClicked, and a title and description
 * over the image's lower edge. The smaller helpers read colors through extendedColors, which
 * throws when no ExtendedColors is provided.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.ItemPoint
import app.theme.ExtendedColors
import app.dialog.YogaColors
import app.dialog.YogaPaddings
import app.effects.TextStyles
import app.effects.dimOverlay
import app.mvi.Event
import app.navigation.compose.NavController2
import app.program.ProgramKind
import app.program.MelleRaSeriesState
import app.program.ui.ProgramDescriptionEvent
import app.program.ui.ProgramDescriptionViewModel
import app.screen.isCompactHeight
import app.ui.strings.UiText
import androidx.activity.compose.BackHandler
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.program.ProgramMarker
import app.theme.LocalExtendedColors
import app.theme.LocalYogaPaddings
import app.ui.strings.stringResource

/**
 * Casts the provided LocalExtendedColors value to ExtendedColors and throws IllegalStateException
 * when it is missing or of another type, so every caller in this file fails fast outside a theme
 * that provides it.
 */
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Picks the accentPrimary color when highlighted is true and accentSecondary when it is false,
 * each with its own text resource, and passes onClick unchanged to ComposeScreens3.ActionText.
 */
@Composable
fun ToggleActionButton(highlighted: Boolean, onClick: () -> Unit) {
    val textRes: Int
    val color: Color
    if (highlighted) {
        val appColors = extendedColors()
        textRes = 2131887698
        color = appColors.accentPrimary
    } else {
        val appColors = extendedColors()
        textRes = 2131887697
        color = appColors.accentSecondary
    }
    ComposeScreens3.ActionText(color = color, text = UiText.resource(textRes), onClick = onClick)
}

/**
 * Shows a heading and then one TextCardWithIcon per item, each with 12dp below it; an empty list
 * shows only the heading.
 */
@Composable
fun SectionList(items: List<ItemPoint>, modifier: Modifier = Modifier) {
    val defaultHorizontalPadding = LocalYogaPaddings.current.defaultHorizontalPadding
    Column(modifier = modifier.padding(horizontal = defaultHorizontalPadding, vertical = 20.dp)) {
        Text(
            text = UiText.stringResource(2131886985),
            modifier = Modifier.padding(bottom = 10.dp),
            style = MaterialTheme.typography.titleSmall
        )
        for (item in items) {
            TextCardWithIcon(
                item,
                Modifier.padding(bottom = 12.dp),
                TextStyles.withFontStyleNormal(MaterialTheme.typography.titleSmall).copy(lineHeight = 22.sp),
                TextStyles.withFontStyleBold(MaterialTheme.typography.bodyLarge).copy(lineHeight = 20.sp)
            )
        }
    }
}

/**
 * Box draws its children in order, so the image is at the bottom, the top bar sits over it and the
 * text column is drawn last; checkNotNull throws IllegalStateException if state.coverImage.res is
 * null.
 */
@Composable
fun ContentCard(state: MelleRaSeriesState, modifier: Modifier = Modifier, onEvent: (ProgramMarker) -> Unit) {
    val closePainter = painterResource(2131231124)
    val iconTint = extendedColors().contentOnImage
    // The close icon does not navigate by itself; it only reports CloseClicked through onEvent.
    val closeIcon = navigationIcon(closePainter, iconTint) { onEvent(ProgramDescriptionEvent.CloseClicked) }
    Box(modifier = modifier.fillMaxWidth()) {
        // The image is at least 350dp tall; on compact-height screens it is also capped at 400dp,
        // so it stays between 350dp and 400dp there.
        val imageModifier = Modifier
            .dimOverlay(alpha = 0.6f)
            .fillMaxWidth()
            .heightIn(min = 350.dp)
        Image(
            painter = painterResource(checkNotNull(state.coverImage.res)),
            contentDescription = null,
            // Limit the image height on compact screens
            modifier = if (isCompactHeight()) imageModifier.heightIn(max = 400.dp) else imageModifier,
            alignment = state.coverImageFocusAlignment,
            contentScale = ContentScale.Crop
        )
        // Empty title and no actions; statusBarsPadding keeps the close icon below the status bar,
        // because ScreenContent turns off the scaffold's system bar padding.
        AppTopBar(
            title = UiText.Empty,
            modifier = Modifier.statusBarsPadding(),
            actions = {},
            navigationIcon = closeIcon
        )
        // Aligned to BottomCenter of the Box, so the title and description overlay the lower part
        // of the cover image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalYogaPaddings.current.defaultHorizontalPadding, vertical = 24.dp)
                .align(Alignment.BottomCenter)
        ) {
            val title = state.title.asString()
            val titleStyle = TextStyles.withFontStyleMedium(MaterialTheme.typography.displayMedium)
                .copy(lineHeight = 28.sp)
            Text(
                text = title,
                color = extendedColors().contentOnImage,
                style = titleStyle
            )
            val description = state.description.asString()
            val descriptionStyle = MaterialTheme.typography.bodyLarge.copy(lineHeight = 20.sp)
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                color = extendedColors().contentOnImage,
                style = descriptionStyle
            )
        }
    }
}

@Composable
fun ViewModelScreen(kind: ProgramKind) {
    val programDescriptionViewModel =
        hiltViewModel<ProgramDescriptionViewModel, ProgramDescriptionViewModel.Factory> { factory ->
            factory.create(kind)
        }
    val navController = LocalNavController.current
    // Every emitted effect pops the back stack, whatever it contains, so closing happens only
    // after the view model emits.
    CollectEffects(programDescriptionViewModel) { navController.popBackStack() }
    // Keyed on Unit, so ScreenOpened is sent once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        programDescriptionViewModel.handleEvent(ProgramDescriptionEvent.ScreenOpened)
    }
    // System back is routed through the view model as CloseClicked instead of popping directly,
    // which keeps one close path for both the button and back.
    BackHandler { programDescriptionViewModel.handleEvent(ProgramDescriptionEvent.CloseClicked) }
    val state by programDescriptionViewModel.state.collectAsState()
    ScreenContent(state = state, onEvent = programDescriptionViewModel::handleEvent)
}

@Composable
fun ScreenContent(state: MelleRaSeriesState, onEvent: (ProgramMarker) -> Unit, modifier: Modifier = Modifier) {
    ScreenScaffold(modifier = modifier, withSystemBarsPadding = false) {
        // ProgramContentComposable returns a composable lambda, and the trailing () invokes it
        // right away.
        app.program.ui.ProgramContentComposable(onEvent, state)()
    }
}

/**
 * Joins elements with separator and no prefix or suffix; listOf(1, 2, 3) gives "1, 2, 3" and an
 * empty list gives "". When transform is given it is used for every element; otherwise a null
 * element is appended as the text "null".
 */
fun <T> List<T>.joinListToString(
    separator: String = ", ",
    transform: ((T) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    builder.append("")
    val size = size
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // count is incremented before the check, so the separator goes before every element except
        // the first.
        if (++count > 1) {
            builder.append(separator)
        }
        when {
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

/**
 * composed lets each use site read its own LocalFocusManager. The pointerInput key is Unit, so the
 * tap detector is not restarted on recomposition, and any tap clears the current focus.
 */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) {
        detectTapGestures { focusManager.clearFocus() }
    }
}
