/*
 * Compose building blocks for screen headers and list rows, plus a path for surfacing errors.
 * Every colour comes from the theme's extended colours, which an enclosing theme must provide or
 * these composables throw. Errors go from a Flow or State into a single long-lived effect. That
 * effect passes each new non-null value either to a caller-supplied handler or to the default
 * snackbar.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.HeaderInfo
import app.theme.ExtendedColors
import app.ui.snackbar.Defaults
import app.ui.strings.BarSlot
import app.ui.strings.ResourceString
import app.theme.LocalExtendedColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

// Reads the extended colors provided by the surrounding theme, failing when none is provided.
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Header row: a decorative accent-tinted icon, then the resolved title in bold secondary colour,
 * 12dp to its right.
 */
@Composable
fun titleText(title: ResourceString, modifier: Modifier) {
    // The row is laid out from the caller's modifier.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_about_yoga),
            contentDescription = null,
            tint = extendedColors().iconAccent
        )
        Text(
            text = title.resolve(),
            modifier = Modifier.padding(start = 12.dp),
            color = extendedColors().contentSecondary,
            style = TextStyles.withFontStyleBold(MaterialTheme.typography.bodyLarge)
        )
    }
}

/**
 * Collects errorFlow as State starting from null, so nothing fires before the first emission, and
 * passes it to handleState.
 */
@Composable
fun <T : Any> collectErrors(errorFlow: Flow<T?>, handler: ((T) -> Unit)? = null) {
    handleState(errorFlow.collectAsState(initial = null), handler)
}

/**
 * A null state means nothing is observed; a null handler sends each error to the snackbar.
 */
@Composable
fun <T : Any> handleState(state: State<T?>?, handler: ((T) -> Unit)?) {
    val snackbarConfig = Defaults.defaultConfig.current
    // Lets the running effect call the latest handler passed in, without restarting when the
    // caller supplies a new lambda.
    val currentHandler = rememberUpdatedState(handler)
    // Keyed on Unit, so the effect starts once when this enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the value changes, so the same error set twice in a row is
        // handled once. filterNotNull drops the nulls in between.
        snapshotFlow { state?.value }
            .filterNotNull()
            .collect { error ->
                val onError = currentHandler.value
                if (onError != null) onError(error) else snackbarConfig.show(error)
            }
    }
}

@Composable
fun itemCard(title: ResourceString, subtitle: String, icon: Int, modifier: Modifier) {
    // Padding comes after the caller's modifier, so it sits inside any size or background the
    // caller set.
    val paddedModifier = modifier.padding(
        horizontal = 16.dp,
        vertical = 12.dp
    )

    Row(
        modifier = paddedModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is forced to 24dp whatever the drawable's own size.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = extendedColors().iconDefault
        )

        // Title in bold primary colour with the subtitle in italic secondary colour 2dp below it;
        // both start 12dp after the icon.
        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            Text(
                text = title.resolve(),
                color = extendedColors().contentPrimary,
                textAlign = TextAlign.Center,
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.bodyLarge)
            )

            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                color = extendedColors().contentSecondary,
                style = TextStyles.withFontStyleItalic(MaterialTheme.typography.titleSmall)
            )
        }
    }
}

/**
 * Top bar with a leading navigation icon and a clickable title that carries the header info.
 */
@Composable
fun topBar(
    title: String,
    info: HeaderInfo,
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit,
    modifier: Modifier
) {
    // Navigation icon tinted in the primary content colour; tapping it calls onNavigationClick.
    val navigationIcon = iconAction(
        painterResource(2131231124),
        extendedColors().contentPrimary,
        onNavigationClick
    )
    // The bar is laid out from the caller's modifier.
    ScreenTopBar(
        modifier = modifier,
        action = barAction(BarSlot.Leading, navigationIcon)
    ) {
        // Taps on the title go to onTitleClick, separately from the navigation icon.
        ScreenTitle(title = title, info = info, onClick = onTitleClick)
    }
}
