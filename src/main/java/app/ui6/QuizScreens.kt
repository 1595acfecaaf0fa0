/*
 * Builds quiz screen pieces in Compose and sets up notification delegation. rememberSectionState
 * turns press, release and cancel interactions into a Boolean that is true while pressed.
 * SectionHost hands a callback to the hosting SectionHostActivity as its dismiss fallback.
 * QuizTitle and QuizCard stack decorative boxes. setupNotificationDelegation reads a flag from the
 * app's manifest metadata and, on Android Q and later, passes it to v_2 with a new ResultSource.
 */
package app.ui6

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.firebase.messaging.v_2
import app.theme.LocalExtendedColors
import screen.isCompactLayout
import sections.SectionHostActivity
import tasks.ResultSource
import tasks.TaskResults
import app.dialog.YogaColors

@Composable
fun rememberSectionState(interactionSource: InteractionSource): State<Boolean> {
    // Starts false, so nothing reads as pressed until the first Press arrives; remember keeps this
    // one state across recompositions.
    val sectionState = remember { mutableStateOf(false) }
    // Follows the interactions of the source for as long as it stays the same.
    LaunchedEffect(interactionSource) {
        // Other interaction kinds, such as focus or hover, match no branch and leave the value
        // unchanged.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> sectionState.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> sectionState.value = false
            }
        }
    }
    return sectionState
}

@Composable
fun SectionHost(sectionProvider: () -> Unit) {

    val context = LocalContext.current
    // Nothing is shown unless the screen is hosted by a SectionHostActivity.
    val activity = remember {
        // remember runs this lookup only on first composition, so a later context is not looked up
        // again.
        findActivity(context) as? SectionHostActivity
    } ?: return
    // Holding the newest lambda lets the fallback, registered once below, still call the current
    // sectionProvider after recomposition.
    val currentOnDismiss = rememberUpdatedState(sectionProvider)
    LaunchedEffect(Unit) {
        activity.setDismissFallback { currentOnDismiss.value.invoke() }
    }
}

@Composable
fun QuizTitle(
    quizTittle: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // The backing card is tilted a little behind the title card.
        val tiltedModifier = if (isCompactLayout()) {
            Modifier
                .padding(end = 12.dp, bottom = 16.dp)
                .rotate(3.0f)
                .padding(horizontal = 16.dp, vertical = 16.dp)
        } else {
            Modifier
                .padding(end = 16.dp, bottom = 16.dp)
                .rotate(4.0f)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        }
        // Drawn first so it sits behind; matchParentSize takes the Box's size, which the title
        // card below sets.
        QuizSurface(
            tiltedModifier.matchParentSize().align(Alignment.Center),
            RoundedCornerShape(16.dp),
            Color.White
        ) {}
        QuizSurface(
            Modifier.fillMaxWidth().align(Alignment.Center),
            RoundedCornerShape(16.dp),
            Color.White
        ) {
            Text(text = quizTittle)
        }
    }
}


@Composable
fun QuizCard(
    modifier: Modifier
) {

    Box(modifier = modifier) {
        // A 160 dp circle pinned to the bottom end; its content is empty, so it only paints a
        // color.
        Box(
            modifier = Modifier
                .size(160.dp)
                .align(Alignment.BottomEnd)
                .background(Color(0xFFF3EBD4), CircleShape)
        ) {}
        val cardModifier = Modifier
            .padding(end = 30.dp)
            .size(150.dp)
            .align(Alignment.TopEnd)
        val colorScheme = MaterialTheme.colorScheme
        // Throws at once if the theme supplies no extended colors, or colors of another type.
        val extendedColors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Box(
            modifier = cardModifier.background(extendedColors.backdrop, CircleShape)
        ) {}
        Image(
            painter = painterResource(2131231494),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 75.dp, end = 100.dp)
                .align(Alignment.BottomStart)
                .size(170.dp)
                .clip(RoundedCornerShape(topStart = 90.dp, topEnd = 0.dp, bottomEnd = 90.dp, bottomStart = 0.dp))
        )
    }
}

fun setupNotificationDelegation(context: Context) {
    val prefs = getMessagingPreferences(context)
    // Returns early once the initialized flag is stored as true.
    if (prefs.getBoolean("proxy_notification_initialized", false)) return

    var enabled = true
    try {
        val app = context.applicationContext
        val info = app.packageManager?.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // The manifest entry overrides the default only when its key is present; missing metadata,
        // a missing key or a null PackageManager all leave enabled true.
        enabled = info?.metaData
            ?.takeIf { it.containsKey("firebase_messaging_notification_delegation_enabled") }
            ?.getBoolean("firebase_messaging_notification_delegation_enabled")
            ?: true
    } catch (_: PackageManager.NameNotFoundException) {
        // default enabled
    }

    // Below Android Q, v_2 is not run; an already completed result with a null value is created
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val future = ResultSource()
        v_2(context, enabled, future).run()
    } else {
        TaskResults.completed(null)
    }
}
