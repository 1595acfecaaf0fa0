/*
 * Renders a status screen: a card with a theme-dependent background image, a title and subtitle
 * resolved from UiText, and a fixed-ratio constraint area that receives the state's age, height,
 * target weight, level and units. Screen gets the LoggingAction view model through Hilt, observes
 * its state, routes system back to the view model and pops the navigation back stack when an
 * effect is collected. Content hands the current state to StatusCard. ItemList, TitledItem and
 * LabeledValue are reusable rows and chips. Colours come from extendedColors, and several sizes
 * switch on isFlagEnabled.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.contract.MelleRaState
import app.theme.LocalYogaPaddings
import app.dialog.YogaColors
import app.gender.ExperienceLevel
import app.navigation.compose.LocalNavController
import app.navigation2.ImageData
import app.onboarding2.CompositionFlags.isFlagEnabled
import app.theme.LocalExtendedColors
import app.ui.theme.medium
import app.ui.theme.bold
import app.ui.strings.UiText
import app.mvi.CollectEffects
import androidx.activity.compose.BackHandler
import androidx.compose.ui.res.stringResource
import appupdate.isDarkTheme
import app.mvi.Event
import units2.MeasurementSystem

/**
 * A missing palette or a palette of another type makes the safe cast yield null, so the call
 * throws; every composable here that reads colours must run inside a theme that provides
 * YogaColors.
 */
@Composable
private fun extendedColors(): YogaColors =
    LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun ItemList(items: List<MelleRaState.Info>, modifier: Modifier = Modifier) {
    Column(
        modifier.padding(
            horizontal = LocalYogaPaddings.current.contentHorizontal,
            vertical = LocalYogaPaddings.current.contentVertical
        )
    ) {
        Text(stringResource(2131887855), style = MaterialTheme.typography.h3.medium())
        // The first item gets a fixed 20.dp gap below the heading, and each later item uses
        // padding_8_12. For example, three items get 20.dp, padding_8_12 and padding_8_12. An
        // empty list shows only the heading.
        for ((idx, item) in items.withIndex()) {
            TitledItem(
                title = item.title, subtitle = item.subtitle, image = item.icon,
                modifier = Modifier.padding(top = if (idx == 0) 20.dp else LocalYogaPaddings.current.padding_8_12)
            )
        }
    }
}

@Composable
fun LabeledValue(
    title: String,
    value: String,
    modifier: Modifier
) {
    Column(
        modifier
            .background(extendedColors().backgroundSecondary, CircleShape)
            .widthIn(min = if (isFlagEnabled()) 140.dp else 93.dp)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title,
            color = Color(0xFF424242),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
        Text(
            value,
            color = extendedColors().textAccent,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.medium()
        )
    }
}

@Composable
fun StatusCard(state: MelleRaState, modifier: Modifier = Modifier) {
    // The painter is drawn in drawBehind, which comes before the padding modifiers, so it is
    // stretched over the full card size, including the 56.dp top padding.
    val img = if (isDarkTheme()) painterResource(2131231548) else painterResource(2131231549)
    Column(
        modifier
            .fillMaxWidth()
            // Background image drawn behind the whole card
            .drawBehind { with(img) { draw(size) } }
            .padding(top = 56.dp)
            .padding(horizontal = LocalYogaPaddings.current.contentHorizontal),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            state.title.resolve(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.bold()
        )
        // In dark theme the subtitle takes the backgroundSecondary colour, and otherwise
        // textSecondary.
        Text(
            state.subtitle.resolve(),
            Modifier.padding(top = 10.dp),
            color = if (isDarkTheme()) extendedColors().backgroundSecondary else extendedColors().textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // The vertical padding is 90.dp when isFlagEnabled() is true and 24.dp otherwise.
        ModalSheet(
            state.age,
            state.height,
            state.targetWeight,
            state.level,
            state.units,
            Modifier.padding(vertical = if (isFlagEnabled()) 90.dp else 24.dp)
        )
    }
}

@Composable
fun TitledItem(
    title: UiText,
    subtitle: UiText,
    image: ImageData,
    modifier: Modifier,
) {
    Row(modifier) {
        // image.res must be non-null, because the !! throws NullPointerException before anything
        // is drawn.
        Icon(painterResource(image.res!!), image.contentDescription, tint = extendedColors().textMain)
        Column(Modifier.padding(start = 12.dp)) {
            Text(title.resolve(), style = MaterialTheme.typography.body1.medium())
            Text(
                subtitle.resolve(),
                Modifier.padding(top = 4.dp),
                color = extendedColors().textSecondary,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun ModalSheet(
    age: Int?,
    height: Float?,
    targetWeight: Float?,
    level: ExperienceLevel?,
    units: MeasurementSystem,
    modifier: Modifier
) {
    // The width is capped at 620.dp and aspectRatio(2f) sets the height to half the width. A
    // 360.dp width gives 180.dp of height, and a wider slot gives 620 by 310.dp.
    ConstraintLayout(modifier.widthIn(max = 620.dp).aspectRatio(2f)) {
    }
}

@Composable
fun Screen() {

    val viewModel = hiltViewModel<LoggingAction>()

    val navController = LocalNavController.current

    // The handler pops the back stack for whatever effect arrives, without inspecting it.
    CollectEffects(viewModel) { navController.popBackStack() }

    // collectAsState makes Screen recompose when the view model's state emits. The latest value is
    // read below.
    val state = viewModel.state.collectAsState()

    // System back is routed to onBackPressed instead of navigating directly. Leaving the screen is
    // done by the effect handler above.
    BackHandler { viewModel.onBackPressed() }

    Content(state = state.value, onEvent = viewModel::handleEvent)
}

@Composable
fun Content(
    state: MelleRaState, onEvent: (Event) -> Unit, modifier: Modifier = Modifier
) {
    StatusCard(state, modifier)
}
