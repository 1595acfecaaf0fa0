/*
 * Holds one colour palette as 35 constructor colours plus a dark-mode flag, and exposes many
 * read-only aliases that each return one of those colours on every read. Screens read either the
 * base names or the aliases, and because the aliases are getters they stay in step on any palette,
 * whether it was built by the constructor or by copy. copy rebuilds a palette with only the two
 * accent colours swapped, passing every other value positionally in constructor order. equals,
 * hashCode and toString are written out by hand over the 36 constructor values only, so the
 * aliases never affect equality, hashing or the printed form.
 */
package app.dialog

import androidx.compose.ui.graphics.Color

/**
 * Every colour is fixed when the palette is created, so varying one means building a new instance;
 * copy can vary only accentPrimary and accentSecondary.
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

    // The same colours under the names the screens read them by (computed, so not part of equals).
    // the main text and icon colour
    val textPrimary: Color get() = textMain
    /**
     * Each alias below is a getter with no backing field, so it can never drift from the base
     * colour it reads, including on palettes made by copy.
     */
    val primaryText: Color get() = textMain
    val text: Color get() = textMain
    val textColor: Color get() = textMain
    val titleColor: Color get() = textMain
    val labelText: Color get() = textMain
    /**
     * contentPrimary and primaryContent are two spellings that return the same textMain value.
     */
    val contentPrimary: Color get() = textMain
    val primaryContent: Color get() = textMain
    val contentColor: Color get() = textMain
    val itemContent: Color get() = textMain
    /**
     * primary gives the main text colour, not accentPrimary; the matching onPrimary further down
     * gives backgroundMain, so the pair inverts the screen's text and background.
     */
    val primary: Color get() = textMain
    val onBackground: Color get() = textMain
    /**
     * onSurface gives textMain while surface gives backgroundSecondary, so text on a sheet uses
     * the same colour as text on the screen background.
     */
    val onSurface: Color get() = textMain
    val neutral: Color get() = textMain
    val iconTint: Color get() = textMain
    val iconPrimary: Color get() = textMain
    val iconDefault: Color get() = textMain
    val iconColor: Color get() = textMain
    val toolbarIcon: Color get() = textMain
    val actionTint: Color get() = textMain
    val ratingContent: Color get() = textMain
    val dialogText: Color get() = textMain
    val bodyText: Color get() = textMain
    /**
     * track also resolves to the main text colour, not to horizontalProgressBackground.
     */
    val track: Color get() = textMain
    // secondary text and icons
    val secondaryText: Color get() = textSecondary
    val contentSecondary: Color get() = textSecondary
    val secondaryContent: Color get() = textSecondary
    val iconSecondary: Color get() = textSecondary
    /**
     * secondary gives textSecondary, while the second accent is reached through secondaryColor and
     * secondaryButton below.
     */
    val secondary: Color get() = textSecondary
    val muted: Color get() = textSecondary
    // captions
    val textTertiary: Color get() = textCaption
    // disabled content
    val inactive: Color get() = textDisabled
    // the accent
    val accent: Color get() = accentPrimary
    /**
     * All accent aliases follow accentPrimary, so a palette from copy(accent = x) returns x from
     * each of them; for example p.copy(accent = p.inactive).starFilled equals p.textDisabled.
     */
    val accentColor: Color get() = accentPrimary
    val iconAccent: Color get() = accentPrimary
    val textAccent: Color get() = accentPrimary
    val highlight: Color get() = accentPrimary
    val cursorColor: Color get() = accentPrimary
    val starFilled: Color get() = accentPrimary
    val selectedChip: Color get() = accentPrimary
    val primaryButton: Color get() = accentPrimary
    val ratingBackgroundSelected: Color get() = accentPrimary
    /**
     * overlaySurface is an accent colour, while content over overlays uses accentWhite through
     * overlayContent and onOverlay.
     */
    val overlaySurface: Color get() = accentPrimary
    // the second accent
    val secondaryColor: Color get() = accentSecondary
    /**
     * secondaryButton and secondaryColor above both follow the accentVariant argument of copy,
     * which replaces accentSecondary.
     */
    val secondaryButton: Color get() = accentSecondary
    // errors
    val error: Color get() = accentError
    // text on the accent
    val ratingContentSelected: Color get() = buttonTextPrimary
    /**
     * Every on-accent alias reads buttonTextPrimary; buttonTextSecondary has no alias here and is
     * read by its own name.
     */
    val iconOnAccent: Color get() = buttonTextPrimary
    val onAccent: Color get() = buttonTextPrimary
    val buttonText: Color get() = buttonTextPrimary
    // content over images and dark overlays
    val onImage: Color get() = accentWhite
    /**
     * These aliases and onImage above all read accentWhite, which copy never replaces.
     */
    val contentOnImage: Color get() = accentWhite
    val textOnImage: Color get() = accentWhite
    val overlayContent: Color get() = accentWhite
    val onOverlay: Color get() = accentWhite
    // the screen background; also content drawn inverse on a main-text-coloured surface
    val background: Color get() = backgroundMain
    val backgroundColor: Color get() = backgroundMain
    /**
     * onPrimary and the inverse names share backgroundMain because primary above gives textMain;
     * changing either base colour changes both sides of that pairing.
     */
    val onPrimary: Color get() = backgroundMain
    val contentInverse: Color get() = backgroundMain
    val textInverse: Color get() = backgroundMain
    val backgroundPrimary: Color get() = backgroundMain
    // sheets and surfaces
    val sheetBackground: Color get() = backgroundSecondary
    /**
     * surface reads backgroundSecondary, not backgroundCard, so sheets and cards look different
     * only when those two constructor colours differ.
     */
    val surface: Color get() = backgroundSecondary
    val dialogBackground: Color get() = backgroundSecondary
    // cards, rows, fields and other containers
    val cardBackground: Color get() = backgroundCard
    /**
     * Fifteen names from here down read backgroundCard, including unselectedChip and
     * ratingBackground, whose selected states read accentPrimary through selectedChip and
     * ratingBackgroundSelected; backgroundCardSelected is not among them.
     */
    val itemBackground: Color get() = backgroundCard
    val rowBackground: Color get() = backgroundCard
    val containerBackground: Color get() = backgroundCard
    val container: Color get() = backgroundCard
    val fieldBackground: Color get() = backgroundCard
    val inputBackground: Color get() = backgroundCard
    val iconBackground: Color get() = backgroundCard
    val badgeBackground: Color get() = backgroundCard
    val bannerBackground: Color get() = backgroundCard
    val backdrop: Color get() = backgroundCard
    val unselectedChip: Color get() = backgroundCard
    val panelBackground: Color get() = backgroundCard
    val attentionBackground: Color get() = backgroundCard
    val ratingBackground: Color get() = backgroundCard
    // a light green badge background (deep green text on it)
    val backgroundLight: Color get() = accentMutedGreen
    // a snackbar surface: the main text colour
    val surfaceInverse: Color get() = textMain
    // dividers and outlines
    val divider: Color get() = strokeColor
    /**
     * scrollbarColor shares strokeColor with the divider names, so changing the stroke also
     * recolours scrollbars.
     */
    val separator: Color get() = strokeColor
    val outline: Color get() = strokeColor
    val scrollbarColor: Color get() = strokeColor
    // loading placeholders
    val placeholder: Color get() = skeletonMain
    /**
     * Only skeletonMain has aliases; skeletonSecondary is read by its own name.
     */
    val skeletonPrimary: Color get() = skeletonMain
    val nonText: Color get() = skeletonMain
    // gradients
    val gradientStart: Color get() = greenGradientStart
    // gradients
    val gradientEnd: Color get() = greenGradientEnd
    // image scrims: black
    val imageScrim: Color get() = textBlack
    /**
     * Both scrim names read textBlack, which copy keeps unchanged.
     */
    val scrim: Color get() = textBlack
    /**
     * isLight is derived from isDark on each read, so the two can never both be true.
     */
    val isLight: Boolean get() = !isDark

    /** This palette with the accent pair replaced (a status list drawn in the inactive colour). */
    fun copy(accent: Color = accentPrimary, accentVariant: Color = accentSecondary): YogaColors = YogaColors(
        isDark, accent, accentVariant, accentError, accentDeepRed, accentMutedRed, accentDeepGreen, accentMutedGreen, accentWhite,
        backgroundMain, backgroundSecondary, backgroundImageBase, backgroundCard, backgroundCardSelected, backgroundUnlock,
        textMain, textSecondary, textCaption, strokeColor, buttonTextPrimary, buttonTextSecondary, horizontalProgressBackground,
        textDisabled, accentRed, skeletonMain, skeletonSecondary, textBlack, accentSecondaryGreen, greenGradientStart,
        greenGradientMiddle, greenGradientEnd, lightGreenGradientStart, lightGreenGradientEnd, accentInversion, lightGreen, decorativeMint
    )

    /**
     * Compares the 36 constructor values with ==, and p.copy() passes every value through, so it
     * equals p; a constructor value left out here would let two palettes that differ only in it
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also rejects null, and since the class is final no subtype can pass it.
        if (other !is YogaColors) return false

        // The chain stops at the first differing value; the order does not change the result, only
        // how soon a mismatch returns false.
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
     * Covers the same values as equals so that equal palettes hash alike; it folds them in
     * declaration order, multiplying by 31 before each addition, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so a dark palette starts at 1231
        // and the next step gives 31 × 1231 + accentPrimary.hashCode(), that is 38161 plus the
        // colour's hash.
        var result = isDark.hashCode()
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
        // Because the order matters, swapping two colours between fields generally changes the
        // result even though the same values are present.
        return result
    }

    /**
     * Prints the 36 constructor values in declaration order as name=value pairs, leaving out every
     * alias and isLight; each Color is formatted by its own toString.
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
