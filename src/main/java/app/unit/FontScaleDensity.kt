package app.unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/** A Density whose sp and dp convert through fontScaleSource (ui-unit's own such class is private to its package). */
class FontScaleDensity(
    override val density: Float,
    override val fontScale: Float,
    private val fontScaleSource: FontScaleConverter,
) : Density {
    override fun Dp.toSp(): TextUnit = fontScaleSource.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(fontScaleSource.convertSpToDp(value))
    }
}
