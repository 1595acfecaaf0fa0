/*
 * Builds two composable slots for a promotion screen: a top bar whose only action is a close icon,
 * and a body with an image, title, description and two buttons. Both factories take the same
 * onNewEvent callback and turn each tap into one PromotionUserAction (CloseAction, SetupAction or
 * NotNowAction), so the caller decides what each tap does. The returned lambdas hold no state of
 * their own. The remember calls are keyed on onNewEvent, so each click handler is kept until a
 * different callback is passed.
 */
package syrofen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.button.SecondaryButton
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalPaddings
import app.effects.titleStyle
import app.promotion.bigscreen.CloseAction
import app.promotion.bigscreen.NotNowAction
import app.promotion.bigscreen.PromotionUserAction
import app.promotion.bigscreen.SetupAction
import app.theme.LocalExtendedColors
import app.ui6.ClickableIcon
import app.ui6.TopBar

internal fun ScreenContentLambda(onNewEvent: (PromotionUserAction) -> Unit): @Composable () -> Unit {
    return {
        // Gets an empty title, icon resource 0 and no navigation click handler, so the close icon
        // in actions is the only handler wired here, and it sends CloseAction.
        TopBar(
            title = UiText.EMPTY,
            navigationIconRes = 0,
            onNavigationClick = null,
            actions = {
                ClickableIcon(
                    icon = painterResource(R.drawable.ic_x_thin_line),
                    onClick = remember(onNewEvent) { { onNewEvent(CloseAction) } },
                )
            },
        )
    }
}

internal fun PromotionContentLambda(onNewEvent: (PromotionUserAction) -> Unit): @Composable () -> Unit {
    return {
        // fillMaxSize lets the weighted Spacer below measure against the full height, and the
        // horizontal padding comes from LocalPaddings rather than a fixed value.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalPaddings.current.horizontal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.big_screen_promotion),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            )
            Text(
                text = stringResource(R.string.big_screen_promotion_title),
                modifier = Modifier.padding(top = 24.dp),
                style = titleStyle(MaterialTheme.typography.h1),
            )
            // The cast runs during composition, so a missing or wrong LocalExtendedColors value
            // throws IllegalStateException and the screen fails instead of drawing with a default
            // color.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(R.string.big_screen_promotion_description),
                style = MaterialTheme.typography.body1,
                // The extended colors are only available inside an ExtendedMaterialTheme
                color = (
                    LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                        )
                    ).secondaryText,
            )
            // Weight 1f gives the spacer all height left in the Column, which pushes both buttons
            // to the bottom whatever the text lengths.
            Spacer(Modifier.weight(1f))
            // Keying remember on onNewEvent keeps one click lambda per callback, so recomposition
            // does not hand the button a new onClick each time.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.big_screen_promotion_setup),
                onClick = remember(onNewEvent) { { onNewEvent(SetupAction) } },
            )
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.big_screen_promotion_not_now),
                onClick = remember(onNewEvent) { { onNewEvent(NotNowAction) } },
            )
        }
    }
}
