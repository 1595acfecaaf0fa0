/*
 * Draws a centred error column in the onboarding colours and typography. It shows an optional
 * image loaded from a URL, a title, a hint line, and a full-width retry button.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import coil.compose.AsyncImage

/**
 * The onboarding-styled error screen of a screen that failed to load (app.billing.ui.ScreenContent's
 * Error state): the image at [imageUrl] when there is one, the error message and a retry button
 * that calls [onRetry].
 */
@Composable
fun ErrorScreen(imageUrl: String?, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalOnBoardingColors.current
    val typography = LocalOnBoardingTypography.current
    // fillMaxSize with Arrangement.Center centres the whole group vertically. The space between
    // items comes from each item's own top padding.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null URL leaves out the image. The title's 18 dp top padding still applies above it.
        if (imageUrl != null) {
            // Coil loads the URL asynchronously. The fixed 200 dp height keeps the layout steady
            // while it loads.
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height(200.dp))
        }
        Text(
            text = stringResource(R.string.something_went_wrong),
            modifier = Modifier.padding(top = 18.dp),
            color = colors.textMainWhite,
            textAlign = TextAlign.Center,
            style = typography.h2,
        )
        Text(
            text = stringResource(R.string.please_try_again),
            modifier = Modifier.padding(top = 12.dp),
            color = colors.textGrayLight,
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
        // The padding comes before fillMaxWidth, so the 24 dp sits above the button. The button
        // spans the column's width inside the 24 dp side padding.
        Button(
            onClick = onRetry,
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = colors.accentPrimary),
        ) {
            // The label is drawn in black text on the accent background.
            Text(text = stringResource(R.string.shared_string_retry), style = typography.button, color = colors.textMainBlack)
        }
    }
}
