/*
 * Pairs an overall button size with its icon size; the three presets shrink the icon less than the
 * whole, from 54/24 to 40/20.
 */
package app.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ButtonRoundSize(val wholeSize: Dp, val iconSize: Dp) {
    companion object {
        val Large = ButtonRoundSize(wholeSize = 54.dp, iconSize = 24.dp)
        val Small = ButtonRoundSize(wholeSize = 40.dp, iconSize = 20.dp)
        val Medium = ButtonRoundSize(wholeSize = 48.dp, iconSize = 22.dp) // engage: the course preview's lesson play button
    }
}
