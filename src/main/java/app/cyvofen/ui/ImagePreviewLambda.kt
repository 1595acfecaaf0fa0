/*
 * Composable lambda that draws an ImageData through OptionImage, passing a null modifier.
 */
package app.cyvofen.ui

import androidx.compose.runtime.Composable
import app.navigation2.ImageData
import app.ui6.OptionImage

internal val optionImageContent: @Composable (ImageData) -> Unit = { image ->
    OptionImage(
        image = image,
        modifier = null
    )
}
