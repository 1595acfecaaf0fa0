/*
 * Renders the close dialog of the offers flow: a rounded card with a close icon at its end, then a
 * centred column of headline, body text, an empty constraint layout, a step-dependent text and a
 * full-width button. The icon and the button call the same onCloseClick, so both close paths
 * behave the same to the caller. Colours and the headline style come from the onboarding
 * composition locals, which must be provided above this composable.
 */
package app.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.effects.annotatedStringResource
import app.effects.toTextStyle
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding.ui.ButtonComponents
import app.ui.compose.buttonHeight

/**
 * Lays out an empty ConstraintLayout with the given modifier; with no children it takes only the
 * space its modifier gives it.
 */
@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
    }
}

@Composable
fun CloseDialogContent(
    step: Int,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape with an Int takes percent, so each corner is 18% of the card's shorter
    // side; End alignment pushes the close icon to the trailing edge.
    Column(
        modifier = modifier
            .background(LocalOnBoardingColors.current.background, RoundedCornerShape(18))
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.End
    ) {
        // The 16dp paddings come after clickable, so they widen the tap area around the icon, and
        // the circle clip bounds that area and its ripple.
        Icon(
            painter = painterResource(2131231126),
            contentDescription = null,
            modifier = Modifier
                .padding(2.dp)
                .clip(CircleShape)
                .clickable(onClick = onCloseClick)
                .padding(top = 16.dp, bottom = 0.dp)
                .padding(horizontal = 16.dp),
            tint = LocalOnBoardingColors.current.icon
        )
        // The bottom padding of 24dp leaves space under the button inside the card background.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131886803),
                style = toTextStyle(LocalOnBoardingTypography.current.headline)
            )
            Text(
                text = annotatedStringResource(2131886798),
                modifier = Modifier.padding(top = 16.dp)
            )
            ScreenContent()
            // The step argument goes only to this text's resource, so it is the single part of the
            // dialog that changes with step.
            Text(
                text = annotatedStringResource(2131886799, step),
                modifier = Modifier.padding(top = 16.dp)
            )
            // uppercase() without a locale uses the root locale, so the label's casing does not
            // follow the device language.
            ButtonComponents.TextButton(
                text = stringResource(2131886133).uppercase(),
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                height = buttonHeight(),
                onClick = onCloseClick
            )
        }
    }
}
