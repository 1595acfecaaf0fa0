package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.ImageData
import coil.compose.AsyncImage

/**
 * An option's image given as [ImageData] (app.cyvofen.ui's optionImageContent): laid out as
 * [OptionImage] lays out an option's drawable, its resource or else its url; a null modifier is none.
 */
@Composable
fun OptionImage(
    image: ImageData,
    modifier: Modifier?
) {
    Box(
        modifier = (modifier ?: Modifier).padding(horizontal = 8.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        AsyncImage(
            model = image.source,
            contentDescription = image.contentDescription
        )
    }
}
