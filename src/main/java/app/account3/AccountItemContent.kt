/*
 * Renders an account row by forwarding to ValueRow, where marginDp becomes the icon resource and
 * backgroundColor becomes the icon tint.
 */
package app.account3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.strings.ResourceString
import app.ui6.ValueRow

@Composable
fun AccountItemContent(
    title: ResourceString,
    value: String,
    options: Modifier,
    marginDp: Int,
    backgroundColor: Long,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ValueRow(
        title = title ,
        value = value,
        modifier = options,
        iconRes = marginDp,
        iconTint = Color(backgroundColor.toULong()),
        enabled = enabled,
        onClick = onClick
    )
}
