package app.dialog

import androidx.compose.ui.graphics.Color

/**
 * A plain class rather than a data class, so equals, hashCode and toString below are written by
 * hand. Each one must list every constructor property. If a property is left out of equals, two
 * palettes that differ only in that property compare equal.
 */
class YogaColors(
    val isDark: Boolean,
     val accentPrimary: Color,
     val accentSecondary: Color,
    val accentError: Color,
    val accentDeepRed: Color,
    val accentMutedRed: Color,
    val accentDeepGreen: Color,
    val accentMutedGreen: Color,
    val accentWhite: Color,

     val backgroundMain: Color,
     val backgroundSecondary: Color,
    val backgroundImageBase: Color,
    val backgroundCard: Color,
    val backgroundCardSelected: Color,
    val backgroundUnlock: Color,

    val textMain: Color,
     val textSecondary: Color,
    val textCaption: Color,

    val strokeColor: Color,

    val buttonTextPrimary: Color,
    val buttonTextSecondary: Color,

    val horizontalProgressBackground: Color,

    val textDisabled: Color,
    val accentRed: Color,

    val skeletonMain: Color,
     val skeletonSecondary: Color,


    val textBlack: Color,
    val accentSecondaryGreen: Color,
    val greenGradientStart: Color,
    val greenGradientMiddle: Color,
    val greenGradientEnd: Color,
    val lightGreenGradientStart: Color,
    val lightGreenGradientEnd: Color,
    val accentInversion: Color,
    val lightGreen: Color,
    val decorativeMint: Color
) {
    /**
     * The identity check comes first so the same instance skips the long field-by-field
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only other YogaColors
        // instances.
        if (other !is YogaColors) return false

        // isDark is part of equality, so two palettes with identical colors but different isDark
        // flags are not equal.
        return isDark == other.isDark &&
                accentPrimary == other.accentPrimary &&
                accentSecondary == other.accentSecondary &&
                accentError == other.accentError &&
                accentDeepRed == other.accentDeepRed &&
                accentMutedRed == other.accentMutedRed &&
                accentDeepGreen == other.accentDeepGreen &&
                accentMutedGreen == other.accentMutedGreen &&
                accentWhite == other.accentWhite &&
                backgroundMain == other.backgroundMain &&
                backgroundSecondary == other.backgroundSecondary &&
                backgroundImageBase == other.backgroundImageBase &&
                backgroundCard == other.backgroundCard &&
                backgroundCardSelected == other.backgroundCardSelected &&
                backgroundUnlock == other.backgroundUnlock &&
                textMain == other.textMain &&
                textSecondary == other.textSecondary &&
                textCaption == other.textCaption &&
                strokeColor == other.strokeColor &&
                buttonTextPrimary == other.buttonTextPrimary &&
                buttonTextSecondary == other.buttonTextSecondary &&
                horizontalProgressBackground == other.horizontalProgressBackground &&
                textDisabled == other.textDisabled &&
                accentRed == other.accentRed &&
                skeletonMain == other.skeletonMain &&
                skeletonSecondary == other.skeletonSecondary &&
                textBlack == other.textBlack &&
                accentSecondaryGreen == other.accentSecondaryGreen &&
                greenGradientStart == other.greenGradientStart &&
                greenGradientMiddle == other.greenGradientMiddle &&
                greenGradientEnd == other.greenGradientEnd &&
                lightGreenGradientStart == other.lightGreenGradientStart &&
                lightGreenGradientEnd == other.lightGreenGradientEnd &&
                accentInversion == other.accentInversion &&
                lightGreen == other.lightGreen &&
                decorativeMint == other.decorativeMint
    }

    /**
     * This must cover exactly the properties that equals compares, so equal palettes always hash
     * equally. Each step folds in one field: for two fields with hashes a and b the result is 31 *
     * a + b. Int overflow wraps silently, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = isDark.hashCode()
        // Color is a value class, so its hash comes from the packed color value. Equal colors
        // therefore give equal hashes.
        result = 31 * result + accentPrimary.hashCode()
        result = 31 * result + accentSecondary.hashCode()
        result = 31 * result + accentError.hashCode()
        result = 31 * result + accentDeepRed.hashCode()
        result = 31 * result + accentMutedRed.hashCode()
        result = 31 * result + accentDeepGreen.hashCode()
        result = 31 * result + accentMutedGreen.hashCode()
        result = 31 * result + accentWhite.hashCode()
        result = 31 * result + backgroundMain.hashCode()
        result = 31 * result + backgroundSecondary.hashCode()
        result = 31 * result + backgroundImageBase.hashCode()
        result = 31 * result + backgroundCard.hashCode()
        result = 31 * result + backgroundCardSelected.hashCode()
        result = 31 * result + backgroundUnlock.hashCode()
        result = 31 * result + textMain.hashCode()
        result = 31 * result + textSecondary.hashCode()
        result = 31 * result + textCaption.hashCode()
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + buttonTextPrimary.hashCode()
        result = 31 * result + buttonTextSecondary.hashCode()
        result = 31 * result + horizontalProgressBackground.hashCode()
        result = 31 * result + textDisabled.hashCode()
        result = 31 * result + accentRed.hashCode()
        result = 31 * result + skeletonMain.hashCode()
        result = 31 * result + skeletonSecondary.hashCode()
        result = 31 * result + textBlack.hashCode()
        result = 31 * result + accentSecondaryGreen.hashCode()
        result = 31 * result + greenGradientStart.hashCode()
        result = 31 * result + greenGradientMiddle.hashCode()
        result = 31 * result + greenGradientEnd.hashCode()
        result = 31 * result + lightGreenGradientStart.hashCode()
        result = 31 * result + lightGreenGradientEnd.hashCode()
        result = 31 * result + accentInversion.hashCode()
        result = 31 * result + lightGreen.hashCode()
        result = 31 * result + decorativeMint.hashCode()
        return result
    }

    /**
     * This prints every property by name. Keep it in step with the constructor when a color is
     * added or removed, or logged palettes will silently omit it.
     */
    override fun toString(): String {
        return "YogaColors(" +
                "isDark=$isDark, " +
                "accentPrimary=${accentPrimary}, " +
                "accentSecondary=${accentSecondary}, " +
                "accentError=${accentError}, " +
                "accentDeepRed=${accentDeepRed}, " +
                "accentMutedRed=${accentMutedRed}, " +
                "accentDeepGreen=${accentDeepGreen}, " +
                "accentMutedGreen=${accentMutedGreen}, " +
                "accentWhite=${accentWhite}, " +
                "backgroundMain=${backgroundMain}, " +
                "backgroundSecondary=${backgroundSecondary}, " +
                "backgroundImageBase=${backgroundImageBase}, " +
                "backgroundCard=${backgroundCard}, " +
                "backgroundCardSelected=${backgroundCardSelected}, " +
                "backgroundUnlock=${backgroundUnlock}, " +
                "textMain=${textMain}, " +
                "textSecondary=${textSecondary}, " +
                "textCaption=${textCaption}, " +
                "strokeColor=${strokeColor}, " +
                "buttonTextPrimary=${buttonTextPrimary}, " +
                "buttonTextSecondary=${buttonTextSecondary}, " +
                "horizontalProgressBackground=${horizontalProgressBackground}, " +
                "textDisabled=${textDisabled}, " +
                "accentRed=${accentRed}, " +
                "skeletonMain=${skeletonMain}, " +
                "skeletonSecondary=${skeletonSecondary}, " +
                "textBlack=${textBlack}, " +
                "accentSecondaryGreen=${accentSecondaryGreen}, " +
                "greenGradientStart=${greenGradientStart}, " +
                "greenGradientMiddle=${greenGradientMiddle}, " +
                "greenGradientEnd=${greenGradientEnd}, " +
                "lightGreenGradientStart=${lightGreenGradientStart}, " +
                "lightGreenGradientEnd=${lightGreenGradientEnd}, " +
                "accentInversion=${accentInversion}, " +
                "lightGreen=${lightGreen}, " +
                "decorativeMint=${decorativeMint}" +
                ")"
    }
}
