/*
 * Compose widgets for a settings screen: a text-and-card detail section, a titled action row with
 * a progress indicator and an error overlay, a clickable info card with corner icons, a
 * full-screen loading overlay that plays a Lottie animation, and two remembered value helpers.
 * Several widgets cast LocalExtendedColors.current to ExtendedColors and throw
 * IllegalStateException when it is not that type, so they must be composed inside a theme that
 * provides it. Callers pass in the click handlers, and the error flag and derived values are kept
 * with remember.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ButtonType
import app.theme.ExtendedColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.theme.LocalExtendedColors
import numbers.firstDecimalDigit
import app.slider.WheelPickerState
import onboarding4.EnergyLevel
import onboarding4.ScreenData
import shapes.cardShape
import text.ResourceText
import app.ui.strings.UiText
import text.localizedString
import text.resolve
import app.theme.LocalAppColors
import theme.LocalAppTypography
import ui.backgroundWithBorder
import ui.toHeadlineStyle
import ui.toTitleStyle
import units2.MeasurementSystem

/**
 * Stacks a centred body text, capped at three lines, above a bordered card; tapping the card
 * passes the energyLevel given to this call to onClick.
 */
@Composable
fun DetailsSection(energyLevel: EnergyLevel, onClick: (EnergyLevel) -> Unit, modifier: Modifier) {
    Column {
        TextComposable(
            modifier = Modifier.padding(horizontal = 24.dp).padding(top = 8.dp),
            text = getString(id = 2131887195),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            maxLines = 3,
        )

        // aspectRatio(1f) makes the box as tall as it is wide, and the card is centred inside it.
        Box(modifier = Modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
            // The same shape object goes to both the border modifier and the panel, so both use
            // one outline.
            val shape = cardShape()
            ContentPanel(
                modifier = Modifier.backgroundWithBorder(shape, LocalAppColors.current.surface, Color.Transparent),
                shape = shape,
                onClick = { onClick(energyLevel) },
            )
        }
    }
}

@Composable
fun ProgressActionButton(
    onClick: () -> Unit, loading: Boolean,
    modifier: Modifier
) {
    // The title row's indicator wrapper receives this state object as errorLog, and the retry
    // indicator above the column shows only while the flag is true.
    val rememberSaveable = rememberMutableStateOf(false)

    if (rememberSaveable.value) {
        // The reset lambda is remembered against the state object, so recompositions keep the same
        // instance; calling it sets the flag to false, and the next recomposition removes the
        // indicator.
        val onRetry = remember(rememberSaveable) { { rememberSaveable.value = false } }
        ProgressIndicatorLite(onRetry = onRetry)
    }

    Column(modifier = modifier) {
        // The loading flag drives the indicator placed in the title's end slot.
        TitleRow(
            title = ResourceText.resolve(2131887788),
            endDecoration = { ProgressIndicatorWrapper(progress = loading, errorLog = rememberSaveable) }
        )

        ClickableInfoRow(
            onClick = onClick, modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ClickableInfoRow(onClick: () -> Unit, modifier: Modifier) {
    extendedMaterialTheme()
    // Each colour lookup in this widget first calls extendedMaterialTheme() and then casts the
    // local, and it fails with the same exception if the wrong type is provided.
    val background = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The whole card area calls onClick, with no ripple shown.
    Box(modifier = modifier.background(background.backgroundColor, RectangleShape).clickableNoRipple(onClick = onClick)) {
        extendedMaterialTheme()
        val topIconColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The two icons are pinned to opposite corners, and their null content descriptions leave
        // them out of accessibility text.
        Icon(
            painter = painterResource(id = 2131231282),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
            tint = topIconColors.iconTint,
        )

        extendedMaterialTheme()
        val bottomIconColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Icon(
            painter = painterResource(id = 2131231281),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd),
            tint = bottomIconColors.iconTint,
        )

        // The text column spans the card's width and centres its children, and the image sits 16dp
        // below the body text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 28.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = ResourceText.resolve(2131887790),
                textAlign = TextAlign.Center,
                style = extendedTypography().title.toTitleStyle(),
            )

            extendedMaterialTheme()
            val textColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = localizedString(2131887789),
                modifier = Modifier.padding(top = 6.dp),
                color = textColors.textColor,
                textAlign = TextAlign.Center,
                style = extendedTypography().body,
            )

            Image(
                painter = painterResource(id = 2131231133),
                contentDescription = null,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

@Composable
fun LoadingOverlay(text: UiText, modifier: Modifier) {
    // Fills the screen and swallows clicks while the animation plays.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .clickableNoRipple(onClick = {})
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A dark theme selects one raw animation and a light theme the other. The composition
        // loads asynchronously, so composition.value is null at first and the animation appears
        // once loading finishes.
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val animationRes = if (colors.isDark) 2131820587 else 2131820589
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // IterateForever loops the animation for as long as the overlay stays composed.
            LottieAnimation(composition = composition.value, iterations = LottieConstants.IterateForever)
            Text(
                text = text.asString(),
                modifier = Modifier.padding(top = 25.dp).padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.toHeadlineStyle(),
            )
        }
    }
}

/**
 * Builds a wheel over 0 to 9 whose starting index is value.firstDecimalDigit, and because the list
 * is 0..9 that index equals the item shown. Both are remembered without keys, so a later change to
 * value does not move the wheel.
 */
@Composable
fun NumberWheelPicker(value: Double): WheelPickerState {
    val tenths = remember { value.firstDecimalDigit }
    val steps = remember { (0..9).toList() }
    return rememberItemOf(steps, initialIndex = tenths, visibleItemsCount = 2)
}

/**
 * Returns the receiver unchanged for METRIC and multiplies it by 0.45359236 for IMPERIAL, so 150.0
 * becomes about 68.04. The remember call has no keys, so the result from the first composition is
 * kept even if the receiver or the system changes later.
 */
@Composable
fun Double.toMetricValue(system: MeasurementSystem): Double {
    return remember {
        when (system) {
            MeasurementSystem.METRIC -> this
            // Pounds to kilograms.
            MeasurementSystem.IMPERIAL -> this * 0.45359236f
        }
    }
}
