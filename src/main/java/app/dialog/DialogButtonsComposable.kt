/*
 * Draws a dialog's two text buttons in Compose, choosing its path by kind. Any kind other than 0
 * calls i6.w3_2.b with a fresh copy of this object set to kind 0 as its content, so the kind-0
 * branch does the actual drawing. That branch draws the positive label and then the secondary
 * label. Each label is clickable upper-case text whose handler is an ActionPairCallback kept in
 * the composition's remembered slots. Both branches skip work through the same changed-flags test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import app.ui.strings.ResourceString
import app.effects.TextStyles
import java.util.Locale

// Kind 0 draws the two dialog buttons; any other kind places them in an end-aligned row.
class DialogButtonsComposable(
    private val enabled: Boolean,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit,
    private val positiveText: ResourceString,
    private val positiveColor: Long,
    private val negativeEnabled: Boolean,
    private val secondaryAction: () -> Unit,
    private val negativeText: ResourceString,
    private val negativeColor: Long,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The body runs unless ($changed and 11) equals 2 while the composer is skipping; in that case
     * skipToGroupEnd keeps the previous output.
     */
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer,
        `$changed`: Int,
    ) {
        val p0 = `$composer`
        if (kind != 0) {
            // Example: $changed 6 gives 6 and 11 = 2, so a skipping composer skips; $changed 3
            // gives 3, so the content is emitted again.
            if (`$changed` and 11 != 2 || !(p0 as androidx.compose.runtime.ComposerImpl).skipping) {
                // The content is a new instance with every field copied and kind 0, wrapped by
                // g0.c_2.c under key 1511129804 with the current composer, so the kind-0 branch
                // below supplies it.
                i6.w3_2.b(
                    androidx.compose.foundation.layout.r_2.f(androidx.compose.ui.Modifier, 1.0f),
                    null,
                    t5.h_2.End,
                    0.0f,
                    null,
                    0.0f,
                    null,
                    g0.c_2.c(
                        1511129804,
                        DialogButtonsComposable(
                            enabled,
                            onPositive,
                            onNegative,
                            positiveText,
                            positiveColor,
                            negativeEnabled,
                            secondaryAction,
                            negativeText,
                            negativeColor,
                            0,
                        ),
                        p0,
                    ),
                    p0,
                    12583302,
                    122,
                )
            } else {
                (p0 as androidx.compose.runtime.ComposerImpl).skipToGroupEnd()
            }
        } else {
            if (`$changed` and 11 != 2 || !(p0 as androidx.compose.runtime.ComposerImpl).skipping) {
                // Composer.Empty is what rememberedValue returns for a slot never written, so
                // comparing against it makes the first composition build the callback.
                val composerImpl2 = androidx.compose.runtime.Composer.Empty
                val composerImpl = p0 as androidx.compose.runtime.ComposerImpl
                // This replace group holds only the positive handler's remembered slot; it must
                // stay paired with endReplaceGroup, and its key must differ from the second
                // group's key.
                composerImpl.startReplaceGroup(1215313167)
                val arg0 = onPositive
                var changed = composerImpl.changed(arg0)
                val arg1 = onNegative
                // The non-short-circuit or calls composerImpl.changed for both lambdas on every
                // pass, so each records its current value in the slot table even when the first
                // already differs.
                var dirty = changed or composerImpl.changed(arg1)
                var rememberedValue = composerImpl.rememberedValue()
                // The callback is rebuilt only when onPositive or onNegative changed, or when P()
                // returns androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is reused.
                if (dirty || rememberedValue == composerImpl2) {
                    // A click on the positive label calls onPositive and then onNegative, in that
                    // order.
                    rememberedValue = ActionPairCallback(arg0, arg1, 0)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                // The value is read back from the slot, so a reused instance keeps its original
                // lambdas until either input compares as changed.
                val onNegative = rememberedValue as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The text is upper-cased with Locale.ROOT, so the case mapping does not follow
                // the device locale. Clicks are gated by enabled, and when enabled is false the
                // color is C_2.b(positiveColor, 0.5f).
                U.Y3_2.b(
                    positiveText.resolve(composerImpl, 0).toUpperCase(Locale.ROOT),
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.c_2.c(
                            androidx.compose.ui.Modifier,
                            enabled,
                            null,
                            null,
                            onNegative,
                            6,
                        ),
                        10.0f,
                        12.0f,
                    ),
                    if (enabled) positiveColor else app.graphics.geometry.C_2.b(positiveColor, 0.5f),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyles.withFontStyleNormal(
                        (
                            composerImpl.consume(
                                U.a4_2.b,
                            ) as U.Z3_2
                        ).l,
                    ),
                    composerImpl,
                    0,
                    0,
                    65528,
                )
                // A second group with its own key keeps the secondary handler's slot apart from
                // the positive one.
                composerImpl.startReplaceGroup(1215333455)
                val negativeActionWithDismiss = secondaryAction
                var changed2 = composerImpl.changed(negativeActionWithDismiss)
                // This handler depends only on secondaryAction and onNegative; a new onPositive
                // alone does not rebuild it.
                var dirty2 = changed2 or composerImpl.changed(arg1)
                var rememberedValue2 = composerImpl.rememberedValue()
                // A click on the secondary label calls secondaryAction and then onNegative.
                if (dirty2 || rememberedValue2 == composerImpl2) {
                    rememberedValue2 =
                        ActionPairCallback(
                            negativeActionWithDismiss,
                            arg1,
                            1,
                        )
                    composerImpl.updateRememberedValue(rememberedValue2)
                }
                val onSecondaryAction = rememberedValue2 as Function0<Unit>
                composerImpl.endReplaceGroup()
                // The text and style setup matches the positive label, but the click is gated by
                // negativeEnabled instead of enabled.
                U.Y3_2.b(
                    negativeText.resolve(composerImpl, 0).toUpperCase(
                        Locale.ROOT,
                    ),
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.c_2.c(
                            androidx.compose.ui.Modifier,
                            negativeEnabled,
                            null,
                            null,
                            onSecondaryAction,
                            6,
                        ),
                        10.0f,
                        12.0f,
                    ),
                    if (enabled) negativeColor else app.graphics.geometry.C_2.b(negativeColor, 0.5f),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyles.withFontStyleNormal(
                        (
                            composerImpl.consume(
                                U.a4_2.b,
                            ) as U.Z3_2
                        ).l,
                    ),
                    composerImpl,
                    0,
                    0,
                    65528,
                )
            } else {
                (p0 as androidx.compose.runtime.ComposerImpl).skipToGroupEnd()
            }
        }
    }
}
