package app.dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Equality is hand-written as in YogaColors. A new Dp property has to be added to equals, hashCode
 * and toString together.
 */
class YogaPaddings(
    val defaultHorizontalPadding: Dp,
     val padding_8_12: Dp,
     val padding_8_16: Dp,
    val padding_16_24: Dp,
     val padding_12_24: Dp,
     val padding_24_40: Dp
) {

    // The same paddings under the names the screens read them by (computed, so not part of equals).
    // the screen's horizontal padding (16 / 40 on large screens)
    val screenPadding: Dp get() = defaultHorizontalPadding
    val horizontalPadding: Dp get() = defaultHorizontalPadding
    val horizontal: Dp get() = defaultHorizontalPadding
    val contentHorizontal: Dp get() = defaultHorizontalPadding
    val contentPadding: Dp get() = defaultHorizontalPadding
    val screenContentPadding: Dp get() = defaultHorizontalPadding
    val body: Dp get() = defaultHorizontalPadding
    val contentSize: Dp get() = defaultHorizontalPadding
    // vertical content padding (16 / 24)
    val contentVertical: Dp get() = padding_16_24
    val verticalPadding: Dp get() = padding_16_24
    // spacing between items (8 / 16)
    val medium: Dp get() = padding_8_16
    val itemSpacing: Dp get() = padding_8_16
    // nps: the rate-us sheet's (app.review.ReviewComposables) names: between items (8 / 16), sections (16 / 24), above the button (24 / 40)
    val itemPadding: Dp get() = padding_8_16
    val sectionPadding: Dp get() = padding_16_24
    val buttonPadding: Dp get() = padding_24_40
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YogaPaddings) return false

        return defaultHorizontalPadding == other.defaultHorizontalPadding &&
                padding_8_12 == other.padding_8_12 &&
                padding_8_16 == other.padding_8_16 &&
                padding_16_24 == other.padding_16_24 &&
                padding_12_24 == other.padding_12_24 &&
                padding_24_40 == other.padding_24_40
    }

    /**
     * This uses the same 31-multiplier fold as YogaColors and must stay over the same six
     * properties that equals compares.
     */
    override fun hashCode(): Int {
        var result = defaultHorizontalPadding.hashCode()
        result = 31 * result + padding_8_12.hashCode()
        result = 31 * result + padding_8_16.hashCode()
        result = 31 * result + padding_16_24.hashCode()
        result = 31 * result + padding_12_24.hashCode()
        result = 31 * result + padding_24_40.hashCode()
        return result
    }

    override fun toString(): String {
        return "YogaPaddings(" +
                "defaultHorizontalPadding=${defaultHorizontalPadding}, " +
                "padding_8_12=${padding_8_12}, " +
                "padding_8_16=${padding_8_16}, " +
                "padding_16_24=${padding_16_24}, " +
                "padding_12_24=${padding_12_24}, " +
                "padding_24_40=${padding_24_40}" +
                ")"
    }
}

/** The paddings under the name the theme (LoadingIndicator) builds them by. */
typealias Dimensions = YogaPaddings

/** The paddings the theme provides: the large-screen set when LocalLargeScreen, else this small one. */
val LocalYogaPaddings: ProvidableCompositionLocal<YogaPaddings> = staticCompositionLocalOf {
    YogaPaddings(16.dp, 8.dp, 8.dp, 16.dp, 12.dp, 24.dp)
}

val LocalDimensions: ProvidableCompositionLocal<YogaPaddings> get() = LocalYogaPaddings
