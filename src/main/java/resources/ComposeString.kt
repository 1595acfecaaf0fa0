package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.strings.UiText

/**
 * The string of [resId] in the current resources, read inside composition.
 */
@Composable
fun UiText.Companion.composeString(@StringRes resId: Int): String = stringResource(resId)
