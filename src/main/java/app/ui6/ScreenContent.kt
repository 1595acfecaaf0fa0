/*
 * Composables for onboarding screens: two layouts that pair an image with a title and a body text,
 * a screen that plays a Lottie animation and then invokes a callback, and a data screen that hands
 * its content to ScreenHelpers. It also has two small helpers: one builds a CancellationException
 * that carries a cause, and one throws when a size is unspecified. The text composables read
 * typography and colours from composition locals, so they need those locals to be provided above
 * them.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.onboarding7.OnBoardingScreenContent
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.BadgeDefaults.ThemeTypographyLocal
import app.ui4.TextComponent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.first
import onboarding4.ScreenData
import java.util.concurrent.CancellationException

/**
 * The java.util.concurrent CancellationException constructor takes only a message, so the cause is
 * attached afterwards with initCause on the new instance.
 */
fun newCancellation(message: String, cause: Throwable): CancellationException {
    val e = CancellationException(message)
    e.initCause(cause)
    return e
}

@Composable
fun ImageWithCaption(image: Painter, modifier: Modifier = Modifier) {
    // SpaceBetween pins the title to the top and the caption to the bottom, with the image in
    // between. The fixed 96dp and 80dp text heights keep the image in the same place whatever the
    // text length.
    Column(modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.SpaceBetween) {
        TextComposable(text = stringResource(2131887180), modifier = Modifier.fillMaxWidth().height(96.dp), textAlign = TextAlign.Center, maxLines = 3, style = ThemeTypographyLocal.current.h2)
        Image(image, null, Modifier.fillMaxWidth())
        TextComposable(text = stringResource(2131887179), modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).height(80.dp), color = LocalOnBoardingColors.current.textGrayLight, textAlign = TextAlign.Center, style = ThemeTypographyLocal.current.body1)
    }
}

@Composable
fun ImageWithTitle(image: Painter, modifier: Modifier = Modifier) {
    // SpaceEvenly spreads the image and the inner text group. The nested Column keeps the title
    // and body together, and heightIn caps the body at 72dp.
    Column(modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.SpaceEvenly) {
        Image(image, null, Modifier.fillMaxWidth())
        Column {
            TextComposable(text = stringResource(2131887180), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, maxLines = 3, style = ThemeTypographyLocal.current.h2)
            TextComposable(text = stringResource(2131887179), modifier = Modifier.fillMaxWidth().padding(top = 12.dp).heightIn(max = 72.dp), color = LocalOnBoardingColors.current.textGrayLight, textAlign = TextAlign.Center, style = ThemeTypographyLocal.current.body1)
        }
    }
}

@Composable
fun ErrorRetryButton(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // LaunchedEffect(Unit) starts only once. Reading this state lets it invoke the latest onRetry
    // instead of the lambda captured at first composition.
    val currentOnRetry = rememberUpdatedState(onRetry)
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131820545))
            val progress = animateLottieCompositionAsState(composition.value)
            // Runs the callback once the animation has played through
            LaunchedEffect(Unit) {
                // first suspends until isAtEnd becomes true. If this composable leaves composition
                // before then, the effect is cancelled and onRetry never runs.
                snapshotFlow { progress.isAtEnd }.first { it }
                currentOnRetry.value()
            }
            // Progress is passed as a lambda, so its value is read only when the animation draws.
            LottieAnimation(composition.value, { progress.value }, Modifier.height(200.dp))
            TextComponent(text = stringResource(2131887521), modifier = Modifier.padding(top = 60.dp), textAlign = TextAlign.Center, style = ThemeTypographyLocal.current.h3)
        }
    }
}

@Composable
fun DataScreen(screenData: ScreenData) {
    // No back button: PROCESSING_A's step has canGoBack = false, which the onboarding host reads.
    val config = BaseOnBoardingBuilderScreenConfig()
    // One page state is shared by ScreenContent and the content lambda, so both read the same
    // state.
    val state = ScreenHelpers.rememberPageState()
    ScreenHelpers.ScreenContent(screenData, Modifier, config, state, null) { OnBoardingScreenContent(state) }
}

/**
 * The Nothing return type lets callers use this in an elvis expression or a when branch; error
 * throws an IllegalStateException.
 */
fun unspecifiedSizeError(): Nothing = error("Size is unspecified")
