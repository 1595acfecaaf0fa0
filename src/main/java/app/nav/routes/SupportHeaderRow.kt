package app.nav.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import androidx.compose.ui.text.font.FontWeight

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
            text = stringResource(2131887699),
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.extended.textSecondary,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold)
        )

        Icon(
            painter = painterResource(2131231102),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.extended.textSecondary
        )
    }
}

