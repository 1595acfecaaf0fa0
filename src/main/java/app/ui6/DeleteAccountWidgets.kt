/*
 * Builds the parts of the delete-account screen: slot lambdas for a tinted navigation icon and a
 * 56 dp title bar, and a body column. The body's two buttons send events through one
 * ReferenceCallback that wraps onEvent. The body reads the extended colours and throws when the
 * theme gives none.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account2.NavigationHost
import app.deleteaccount.NavigationEventInvoker
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.ReferenceCallback
import app.ui.strings.UiText

/** A top bar's leading icon: [icon] tinted [tint], calling [onClick] when tapped. */
fun navigationIcon(icon: Painter, tint: Color, onClick: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onClick) {
        // No content description is given, so the icon carries no spoken label of its own.
        Icon(painter = icon, contentDescription = null, tint = tint)
    }
}

/** A 56 dp top bar: [navigationIcon] at the start, [title] after it. */
fun topBarWithTitle(title: UiText, navigationIcon: @Composable () -> Unit): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon()
        // The title follows the icon directly, with no gap between them.
        Text(text = title.resolve(), style = MaterialTheme.typography.h6)
    }
}

/**
 * The delete account screen's body (users with an active subscription): the title and the
 * explanation, then "Cancel subscription" (CancelSubscriptionAction, NavigationEventInvoker kind 3)
 * and "Delete account" (DeleteAccountAction, kind 4).
 */
@Composable
fun DeleteAccountBody(onEvent: (NavigationHost) -> Unit, modifier: Modifier = Modifier) {
    // A missing or wrong-typed colours value throws IllegalStateException; the body is never drawn
    // with default colours.
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Both buttons share this one callback. It is created anew on each composition.
    val callback = ReferenceCallback(onEvent)
    // The 16 dp side padding applies to every child, including both buttons.
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(text = stringResource(R.string.delacct_title), style = MaterialTheme.typography.h5, color = colors.textMain)
        Spacer(Modifier.height(12.dp))
        Text(text = stringResource(R.string.delacct_body), style = MaterialTheme.typography.body1, color = colors.textSecondary)
        // The weighted spacer takes all the height that is left, so the text stays at the top and
        // the buttons sit at the bottom.
        Spacer(Modifier.weight(1f))
        // The two buttons differ only in label, colour and the number passed to
        // NavigationEventInvoker.
        AccentButton(UiText.resource(R.string.delacct_cancel_subscription), NavigationEventInvoker(callback, 3), color = colors.accentPrimary)
        Spacer(Modifier.height(8.dp))
        AccentButton(UiText.resource(R.string.delacct_delete_account), NavigationEventInvoker(callback, 4), color = colors.accentError)
        // Leaves 16 dp below the last button.
        Spacer(Modifier.height(16.dp))
    }
}
