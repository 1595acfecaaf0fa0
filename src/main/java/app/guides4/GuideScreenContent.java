/*
 * Holds two composable bodies in one class, picked by variant. Variant 0 draws an icon whose
 * modifier is built with onRetry, colored with accentSecondary from YogaColors. Any other value
 * draws a header section whose slot is a remembered variant-0 instance sharing the same onRetry.
 * Both paths return early when the caller marks the input unchanged and the composer is skipping.
 * Only the variant-0 path reads YogaColors, and it throws IllegalStateException when they are
 * absent.
 */
package app.guides4;

import app.onboarding.ActionCallback;
import com.google.android.gms.internal.measurement.D3_2;
import app.ui6.UiComponents;
import app.dialog.YogaColors;
import jvminternal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.ComposableLambdas;
import app.ui4.IconBox;
import material.SchemeLocals;
import material.ThemeScheme;
import modifier.Modifier;
import modifier.ModifierCompanion;
import painter.EmojiIcon;
import res.ResourceIcons;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.CompositionLocals;
import runtime.ProvidedLocal;
import textutil.TextUtil;
import theme.ExtendedThemeLocals;
import app.ui.strings.UiText;

public final class GuideScreenContent implements Function2 {
    // Selects which of the two composables this instance renders
    public final int variant;
    /**
     * Used by variant 0 when building the icon's modifier, and passed on to the nested variant-0
     * instance by the header branch.
     */
    public final ActionCallback onRetry;

    public GuideScreenContent(ActionCallback actionCallback, int i) {
        this.variant = i;
        this.onRetry = actionCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched; every other value falls through to the header branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The mask 11 keeps bits 1, 2 and 8, and a result of 2 means only the unchanged
                // bit is set among them. So 2 or 6 qualifies, while 3 or 10 does not.
                if ((intValue & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                EmojiIcon painterResource = ResourceIcons.painterResource(2131231257, composer, 0);
                Modifier clickable = androidx.compose.foundation.c_2.c(ModifierCompanion.instance, false, null, null, this.onRetry, 7);
                CompositionLocalKey compositionLocalKey = CompositionLocals.instance;
                ProvidedLocal providedLocal = SchemeLocals.current;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                ThemeScheme themeScheme = (ThemeScheme) composerImpl2.consume(providedLocal);
                Object current = composerImpl2.consume(ExtendedThemeLocals.localColors);
                // A value that is not a YogaColors counts as missing and leads to the exception
                // below.
                YogaColors yogaColors = (YogaColors) (!(current instanceof YogaColors) ? null : current);
                if (yogaColors == null) {
                    throw new IllegalStateException(TextUtil.concat("No instance of ", Reflection.getOrCreateKotlinClass(YogaColors.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                // The color passed is accentSecondary from the YogaColors read just above.
                IconBox.draw(painterResource, (String) null, clickable, yogaColors.accentSecondary, composer, 48, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // The header branch uses the same skip rule as the icon branch.
                if ((intValue2 & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The header's slot is a new GuideScreenContent with variant 0, wrapped by
                // ComposableLambdas.rememberLambda, so the icon inside the header uses this
                // instance's onRetry.
                UiComponents.HeaderSection(D3_2.e(UiText.Companion, 2131887681), null, 0.0f, null, ComposableLambdas.rememberLambda(273547465, new GuideScreenContent(this.onRetry, 0), composer2), composer2, 24576, 14);
                return Unit.INSTANCE;
        }
    }
}
