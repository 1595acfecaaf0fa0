package app.dialog

import androidx.compose.ui.unit.Dp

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
