/*
 * Draws a plan's header inside one Box. A cropped image fills the box, a tinted icon sits at the
 * top end and sends ClickEvent through the dispatcher when tapped, and the title is centered near
 * the bottom. The icon and text colors come from c_2.a.current, which must be an ExtendedColors
 * instance or composition throws IllegalStateException.
 */
package app.planui

import Nl.c_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation2.ImageData
import app.guides3.CallbackDispatcher
import app.ui.common.emphasized
import app.ui.common.scrim
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.theme.LocalSpacing
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The composable lives only in the companion, so callers use PlanTitleSection.showTitleSection
 * without any instance.
 */
abstract class PlanTitleSection {
    companion object {
        @JvmStatic
        @Composable
        fun showTitleSection(
            imageData: ImageData?,
            title: UiText,
            onNewEvent: CallbackDispatcher,
            modifier: Modifier
        ) {
            // ImageRequest.Builder needs an Android Context, read from the composition here.
            val context = LocalContext.current
            // Box stacks its children in order, so the image is drawn first and the icon and text
            // appear over it.
            Box(modifier = modifier) {
                // When imageData is null, the request gets null data. Crop with fillMaxSize makes
                // the image cover the whole box and trims any overflow.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageData?.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().scrim(),
                    contentScale = ContentScale.Crop,
                )
                // remember keyed on onNewEvent reuses one OnNewEventAction across recompositions
                // until the dispatcher changes. Index 0 makes it send ClickEvent.
                val onIconClick = remember(onNewEvent) { OnNewEventAction(onNewEvent, 0) }
                // A failed cast throws instead of falling back to default colors.
                val iconColors = c_2.a.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // statusBarsPadding comes before clickable, so the tap area starts below the
                // status bar. The padding after clickable enlarges the touch target around the
                // icon.
                Icon(
                    painter = painterResource(id = 2131231126),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .clickable(onClick = onIconClick)
                        .padding(LocalSpacing.current.screenPadding)
                        .align(Alignment.TopEnd),
                    tint = iconColors.onImage,
                )
                // This repeats the same lookup and the same failure rule for the title color.
                val textColors = c_2.a.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // fillMaxWidth with TextAlign.Center centers each wrapped line. The 48.dp bottom
                // padding keeps the title above the box's lower edge.
                Text(
                    text = title.asString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.screenPadding)
                        .padding(bottom = 48.dp)
                        .align(Alignment.BottomCenter),
                    color = textColors.onImage,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1.emphasized(),
                )
            }
        }
    }
}
