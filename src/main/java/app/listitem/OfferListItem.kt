package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.navigation.ThemedContent

/**
 * guides: an offer page as app.guides3.GuidesScreen lays it out: [title], the options ([trailingContent]),
 * the [description] under them and the action ([leadingContent]) at the foot; a progress ring in place of
 * the options while [isLoading]. In the onboarding theme, as the other ListItem.
 */
@Composable
fun ListItem(
    title: String,
    description: String,
    isLoading: Boolean,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThemedContent { Column(
        modifier = modifier.fillMaxSize().background(LocalOnBoardingColors.current.backgroundMain).padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, style = LocalOnBoardingTypography.current.h2, color = LocalOnBoardingColors.current.textMainWhite)
        if (isLoading) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = LocalOnBoardingColors.current.accentPrimary)
            }
        } else {
            trailingContent()
        }
        Text(description, style = LocalOnBoardingTypography.current.caption1, color = LocalOnBoardingColors.current.textGrayLight,
            textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        leadingContent()
    } }
}
