package app.course

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R

/** The picture of the phone's notification settings on the rationale screen, across its width. */
@Composable
fun SettingsIllustration(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.notifications_rationale_illustration),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}
