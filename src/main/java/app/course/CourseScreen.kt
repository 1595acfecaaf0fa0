package app.course

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dialog.YogaColors
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.navigation4.Back
import app.navigation4.NotificationsRationaleState
import app.navigation4.Start
import app.theme.LocalExtendedColors
import app.ui.ReferenceCallback
import app.ui.scaffold.ScreenScaffold
import compose.effects.observeLifecycleEvents
import kotlinx.coroutines.CoroutineScope

/** The notifications rationale screen (NotificationsRationaleScreen's content). */
object CourseScreen {

    @Composable
    fun Content(notificationsRationaleState: NotificationsRationaleState, referenceCallback: ReferenceCallback, modifier: Modifier?) {
        val modifierCompanion = Modifier
        val painter = painterResource(2131231124)
        val colorsObject = LocalExtendedColors.current
        val colors = colorsObject as? YogaColors
        // Throws when the provided value is absent or is not a YogaColors.
        if (colors == null) {
            throw IllegalStateException("No instance of " + YogaColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration")
        }
        val iconColor = colors.iconColor
        // A new EventCallback replaces the stored one when the callback changes.
        val onClick = remember(referenceCallback) { EventCallback(referenceCallback, 0) }
        // The caller's modifier is not used: the screen fills the scaffold.
        ScreenScaffold(
            topBar = {
                Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.CenterStart) {
                    IconButton(onClick = onClick) { Icon(painter, contentDescription = null, tint = iconColor) }
                }
            },
            content = { RationaleContent(modifierCompanion, referenceCallback, notificationsRationaleState) },
        )
    }

    @Composable
    fun Screen() {
        val notificationsRationaleViewModel: NotificationsRationaleViewModel = hiltViewModel()
        val state = notificationsRationaleViewModel.state.collectAsState()
        val navController = LocalNavController.current
        val context = LocalContext.current
        // Created with a null continuation; create supplies the real one when the body runs.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, InitialEventSender(notificationsRationaleViewModel, null) as suspend CoroutineScope.() -> Unit)
        val effectHandler = NotificationSettingsEffect(navController, context)
        CollectEffects(notificationsRationaleViewModel) { effectHandler(it) }
        // Each ON_START (back from the system settings too) checks whether notifications are on now.
        observeLifecycleEvents(remember(notificationsRationaleViewModel) {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    notificationsRationaleViewModel.handleEvent(Start)
                }
            }
        })
        BackHandler { notificationsRationaleViewModel.handleEvent(Back) }
        // The state is read here, so Content gets the current value, and its events go to
        // handleEvent on the view model.
        Content(state.value, ReferenceCallback(1, notificationsRationaleViewModel, NotificationsRationaleViewModel::class.java, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 14), null)
    }
}
