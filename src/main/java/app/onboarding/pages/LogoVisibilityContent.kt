/*
 * Draws the onboarding header as a full-size column that holds a small logo and a bold title below
 * it, both in the same light grey.
 */
package app.onboarding.pages

import app.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import app.ui4.ChipTheme
import app.ui4.IconBox
import app.ui4.TextComponent

/**
 * Stateless holder for the header content.
 */
object LogoVisibilityContent {

    /**
     * As an extension on AnimatedVisibilityScope, it can only be called inside an animated
     * visibility block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Items start at the top and are centred on the horizontal axis.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo is 24 dp square, tinted light grey and labelled "logo".
            IconBox(
                painterResource(R.drawable.ic_logo),
                "logo",
                Modifier.size(24.dp),
                Color(0xFFEFEFF2)
            )
            // Leaves a fixed 10 dp gap between the logo and the title.
            Spacer(Modifier.height(10.dp))
            // The title takes the theme's title style made bold.
            TextComponent(
                stringResource(R.string.onboarding_title),
                color = Color(0xFFEFEFF2),
                style = TextStyles.withFontStyleBold(ChipTheme.LocalChipTypography.current.titleStyle)
            )
        }
    }
}
