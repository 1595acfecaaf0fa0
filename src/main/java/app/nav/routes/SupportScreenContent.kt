package app.nav.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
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
import app.navigation.LocalNavController
import app.support.SupportScreen
import app.support.SupportViewModel
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.theme.text.emphasized
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.l

/** Extended colors supplied by the extended theme; fails when no theme provides them. */
internal inline val ColorScheme.extended: ExtendedColors
    /**
     * The as? cast means a value of the wrong type fails the same way as no value, so reading
     * extended colors outside the extended theme always throws here.
     */
    @Composable get() = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Padding comes after clickable, so the padded area is part of the touch target and the ripple.
 */
internal fun supportHeaderRow(onClick: () -> Unit): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background is applied before padding, so the white circle includes the 8dp inset around
        // the icon.
        Icon(
            painter = painterResource(2131231248),
            contentDescription = null,
            modifier = Modifier
                .background(Color.White, CircleShape)
                .padding(8.dp),
            tint = MaterialTheme.colorScheme.extended.textSecondary
        )

        // weight(1f) gives the title all remaining width, which keeps the trailing icon at the
        // row's end.
        Text(
            text = UiText.l(2131887699),
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.extended.textSecondary,
            style = emphasized(MaterialTheme.typography.titleSmall)
        )

        Icon(
            painter = painterResource(2131231102),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.extended.textSecondary
        )
    }
}

internal fun supportRoute(onBack: () -> Unit): @Composable () -> Unit = {
    val viewModel: SupportViewModel = hiltViewModel()
    ObserveEffects(viewModel) { onBack() }
    val isShown = rememberStateOf(false)
    val navController = LocalNavController.current
    LaunchedEffect(Unit) {
        // Keyed on Unit, so binding runs once while this route stays in composition, not on each
        // recomposition.
        viewModel.bindNavigation(navController)
        // Set only after binding, so the first frame renders with isShown false and later frames
        // with true.
        isShown.value = true
    }
    SupportScreen(
        viewModel.state.collectAsState().value,
        isShown.value,
        viewModel::handleEvent
    )
}

/**
 * Clip comes before clickable so the ripple stays circular, and the 16dp horizontal padding widens
 * the touch area.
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
