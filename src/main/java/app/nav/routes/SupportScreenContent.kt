/*
 * Provides the composable pieces of the support route: the route itself, a toolbar icon and the
 * top-bar close action. The route gets its SupportViewModel from Hilt and wires the view model's
 * effects to onBack. It hands the current NavController to the view model once, then renders
 * SupportScreen from the collected state. The other two lambdas turn toolbar clicks into a
 * callback or a SettingsEvent.
 */
package app.nav.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.ObserveEffects
import app.common.rememberStateOf
import app.common.rememberThrottledClick
import app.settings.items.SettingsEvent
import app.theme.LocalAppColors
import app.navigation.LocalNavController
import app.support.SupportScreen
import app.support.SupportViewModel
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.theme.text.emphasized
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.l

/**
 * SupportScreen is recomposed whenever viewModel.state emits, because the state is collected on
 * every composition. The lambda given to ObserveEffects ignores what it receives and only calls
 * onBack.
 */
internal fun supportRoute(onBack: () -> Unit): @Composable () -> Unit = {
    val viewModel: SupportViewModel = hiltViewModel()
    ObserveEffects(viewModel) { onBack() }
    val isShown = rememberStateOf(false)
    val navController = LocalNavController.current
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once while the route stays in composition. So navigation is
        // bound a single time, and it is bound before isShown turns true.
        viewModel.bindNavigation(navController)
        // SupportScreen is first composed with false and receives true only after this effect
        // runs.
        isShown.value = true
    }
    SupportScreen(
        viewModel.state.collectAsState().value,
        isShown.value,
        viewModel::handleEvent
    )
}

/**
 * Clipping to CircleShape comes before clickable, so the click feedback is drawn as a circle.
 * Padding comes after clickable, so the touch area includes the 16dp horizontal padding.
 */
internal fun toolbarIcon(onClick: () -> Unit): @Composable () -> Unit = {
    Icon(
        painter = painterResource(2131231061),
        contentDescription = null,
        modifier = Modifier
            .fillMaxHeight()
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        tint = MaterialTheme.colorScheme.extended.textMain
    )
}

/**
 * The weighted Spacer fills the rest of the row, which pushes the close icon to its end. The
 * icon's click handler comes from rememberThrottledClick wrapped around sending
 * SettingsEvent.CloseClicked.
 */
internal fun supportTopBarActions(
    onEvent: (SettingsEvent) -> Unit
): @Composable RowScope.() -> Unit = {
    Spacer(Modifier.weight(1f))
    Icon(
        painter = painterResource(2131231126),
        contentDescription = null,
        tint = LocalAppColors.current.iconTint,
        modifier = Modifier
            .padding(start = 8.dp)
            .clickable(onClick = rememberThrottledClick { onEvent(SettingsEvent.CloseClicked) })
    )
}
