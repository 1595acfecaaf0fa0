/*
 * Shared UI and storage helpers: two composables that draw a thin themed line and a centered error
 * panel with a retry action, a pass-through factory for a Preferences DataStore, and a formatter
 * that turns a packed ARGB color int into a CSS rgba string. The composables read colors from
 * composition locals, so they must run inside a theme that provides LocalAppColors and an
 * ExtendedColors value for LocalExtendedTheme. The other two functions are plain calls that hold
 * no state.
 */
package app.ui6

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.R
import app.ui.strings.ResourceText
import app.ui.strings.UiText
import app.ui.strings.resourceString
import app.theme.LocalAppColors
import app.theme.ExtendedColors
import app.theme.LocalExtendedTheme
import app.ui.theme.semiBold
import app.ui.components.OutlineButton
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless singleton whose members do not depend on one another, so they can be called in any
 * order.
 */
object UiHelpers {

    /** Full-width 1dp divider line below an 8dp top padding. */
    @Composable
    fun ProgressBar(modifier: Modifier = Modifier) {
        // Padding is applied before height and background, so the 8dp gap stays outside the 1dp
        // tinted strip and the whole element is 9dp tall.
        Spacer(
            modifier = modifier.padding(top = 8.dp).fillMaxWidth().height(1.dp)
                .background(LocalAppColors.current.divider)
        )
    }

    /** Centered error message with an icon and a retry button. */
    @Composable
    fun RetryErrorScreen(modifier: Modifier = Modifier, onRetry: () -> Unit) {
        // The caller's modifier decides the panel's size; the column is centered in whatever space
        // that gives.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // widthIn caps the width and fillMaxWidth then fills up to that cap, so a 400dp-wide
            // slot gives 300dp and a 280dp slot gives 280dp.
            Column(
                modifier = Modifier.widthIn(max = 300.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The extended colors must be provided by the surrounding ExtendedMaterialTheme
                val iconColors = LocalExtendedTheme.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The icon is decorative (null contentDescription), so accessibility services skip
                // it. Its tint comes from the extended colors checked just above, which throw
                // during composition if the theme supplies a value of another type.
                Icon(
                    painter = painterResource(R.drawable.ic_action_error),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = iconColors.iconColor
                )
                Text(
                    text = UiText.resourceString(R.string.something_went_wrong),
                    modifier = Modifier.padding(top = 18.dp),
                    style = MaterialTheme.typography.displayMedium.semiBold()
                )
                // This reads the same local in the same scope, so it yields the same value and
                // passes or fails together with the first check.
                val messageColors = LocalExtendedTheme.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Centered alignment keeps the wrapped message balanced under the title, and the
                // secondary color sets it apart from the bolder title above.
                Text(
                    text = stringResource(R.string.please_try_again),
                    modifier = Modifier.padding(top = 14.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = messageColors.textSecondary,
                    textAlign = TextAlign.Center
                )
                // Tapping the button calls onRetry directly, so the caller decides what a retry
                // reloads; the button is at least 200dp wide and 48dp tall.
                OutlineButton(
                    title = ResourceText(R.string.shared_string_retry),
                    modifier = Modifier.padding(top = 14.dp).widthIn(min = 200.dp),
                    height = 48.dp,
                    onClick = onRetry
                )
            }
        }
    }

    /** Builds a Preferences DataStore backed by the file returned from produceFile. */
    fun createDataStore(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        migrations: List<DataMigration<Preferences>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<Preferences> {
        // All arguments are forwarded unchanged. DataStore runs the migrations before the first
        // data is read, and at most one active DataStore may use a given file at a time.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = corruptionHandler,
            migrations = migrations,
            scope = scope,
            produceFile = produceFile
        )
    }

    /** Converts a color int to a CSS rgba string. */
    fun toRgbaString(color: Int): String = String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )
}
