package app.unit

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Linear sp/dp conversion by fontScale, for scales that have no non-linear table. */
class FontScaleFallback(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
