package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui6.ModifierUtils

/** Clickable without an indication ([ModifierUtils.clickableNoRipple]), under the package callers import. */
fun Modifier.clickableNoRipple(
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = with(ModifierUtils) { clickableNoRipple(enabled, role, onClick) }

/** The same as [clickableNoRipple], under the name some callers use. */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = clickableNoRipple(enabled, role, onClick)
