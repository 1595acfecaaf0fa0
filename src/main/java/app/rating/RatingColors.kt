/*
 * Groups the four colors a rating cell uses: content and background, each in a plain and a
 * selected form. The class compares by value. defaults() reads these colors from the theme's
 * extended colors and throws when the theme provides none.
 */
package app.rating

import app.theme.LocalExtendedColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedColors

class RatingColors(
    val contentColor: Color,
    val contentColorSelected: Color,
    val backgroundColor: Color,
    val backgroundColorSelected: Color,
) {
    /**
     * Two instances are equal when all four colors match, even if they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingColors) return false
        return contentColor == other.contentColor &&
            contentColorSelected == other.contentColorSelected &&
            backgroundColor == other.backgroundColor &&
            backgroundColorSelected == other.backgroundColorSelected
    }

    /**
     * The hash is built from the same four colors that equals compares, each step multiplied by
     * 31, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var r = contentColor.hashCode()
        r = r * 31 + contentColorSelected.hashCode()
        r = r * 31 + backgroundColor.hashCode()
        r = r * 31 + backgroundColorSelected.hashCode()
        return r
    }

    override fun toString(): String {
        return "RatingColors(" +
            "contentColor=$contentColor, " +
            "contentColorSelected=$contentColorSelected, " +
            "backgroundColor=$backgroundColor, " +
            "backgroundColorSelected=$backgroundColorSelected)"
    }

    /**
     * defaults() is composable because it reads the composition local through extendedColors(), so
     * it can only be called during composition.
     */
    companion object {
        /** Default colors taken from the extended theme colors. */
        @Composable
        fun defaults(): RatingColors = RatingColors(
            contentColor = extendedColors().ratingContent,
            contentColorSelected = extendedColors().ratingContentSelected,
            backgroundColor = extendedColors().ratingBackground,
            backgroundColorSelected = extendedColors().ratingBackgroundSelected,
        )
    }
}

/** Reads the extended colors provided by the theme; fails if none are provided. */
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colorScheme
    // Any value that is not ExtendedColors, including null, leads to the IllegalStateException
    // instead of a cast failure.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
