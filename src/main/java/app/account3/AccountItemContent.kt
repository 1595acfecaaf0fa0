package app.account3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.strings.ResourceString

/**
 * Every argument goes straight to ValueRow unchanged, with title used as the row label.
 */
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
        label = title ,
        value = value,
        options = options,
        marginDp = marginDp,
        backgroundColor = backgroundColor,
        enabled = enabled,
        onClick = onClick
    )
}
