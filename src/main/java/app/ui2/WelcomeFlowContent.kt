/*
 * Composable that plays a welcome video full screen behind a dimmed overlay, with a tappable text
 * label in the top end corner. It remembers one video player and shares it with three effects:
 * starting playback, lifecycle handling through MultiLambda, and collecting player state into the
 * given boolean state. Tapping the label only sets the navigation flag to true.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.MultiLambda
import app.effects.TextStyles
import app.lifecycle.observeLifecycleEvents
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.getString
import app.ui6.ScrollableContainer
import app.ui6.clickable
import app.ui6.rememberVideoPlayer
import kotlinx.coroutines.CoroutineScope

internal class WelcomeFlowContent(private val state: MutableState<Boolean>, private val scope: CoroutineScope, private val navigation: MutableState<Boolean>) {
    @Composable operator fun invoke() {
        val playerforwelcome = rememberVideoPlayer()
        // The key is a constant, so playback starts once when this enters composition and is not
        // relaunched on recomposition.
        LaunchedEffect("https://cdn.example/!VIDEO/Public/Welcome_flow_content/summer_branch/welcome_flow_summer_1.mp4", PlaySummerVideoCoroutine(playerforwelcome))
        observeLifecycleEvents(MultiLambda(scope, 2, playerforwelcome))
        LaunchedEffect(Unit, CollectFlowLambda(playerforwelcome, state))
        Box(modifier = Modifier.fillMaxSize()) {
            ScrollableContainer(playerforwelcome, Modifier.fillMaxSize(), 4)
            // Dimmed overlay above the video
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f), RectangleShape))
            // The outer padding sits outside the click area as a margin. The inner padding lies
            // inside it and enlarges the touch target around the text.
            val modifier = Modifier.statusBarsPadding().align(Alignment.TopEnd)
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .clickable(onClick = { navigation.value = true })
                .padding(horizontal = 8.dp, vertical = 4.dp)
            val text = ResourceString.getString(2131886157)
            val style = TextStyles.derive(MaterialTheme.typography.bodyMedium)
            // Throws if the composition local does not hold ExtendedColors, so this must be
            // composed inside a theme that provides them.
            val extendedColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(text = text, modifier = modifier, color = extendedColors.textPrimary, style = style)
        }
    }
}
