/*
 * Renders the height label for the selected measurement system: imperial shows one string
 * formatted from the foot and inch picker values, and any other system shows the cm picker value
 * followed by a unit name, each part in its own typography. Both branches pick the text colour
 * from metric, dark gray when true and main white when false. The flags argument is adjusted
 * bitwise before a branch is chosen, and each Z call is matched by a t(false) on every path.
 */
package app.onboarding13;

import app.effects.TextStyles;

import app.slider.WheelPickerState;

import S0.c_2;
import S0.l0_2;

import U.Y3_2;

import Y.B1_2;
import Y.n_2;
import Y.p_2;

import androidx.compose.foundation.layout.r_2;

import d1.v_2;

import app.ui6.q_2;

import k0.m_2;

import kotlin.Unit;

import app.onboarding9.BadgeDefaults;
import app.onboarding9.BadgeTheme;
import app.onboarding9.OnBoardingColors;
import app.onboarding9.OnBoardingTypography;

import units2.MeasurementSystem;

import functions.ComposeSlotTriple;

public final class UnitLabelContent implements ComposeSlotTriple {

    /**
     * Chooses the text colour only; the branch itself follows the selected system argument, not
     * this flag.
     */
    public final boolean metric;
    public final HeightPickerState state;

    public UnitLabelContent(HeightPickerState state, boolean metric) {
        this.state = state;
        this.metric = metric;
    }

    @Override
    public final Object renderThree(Object obj, Object obj2, Object obj3) {
        MeasurementSystem selectedSystem = (MeasurementSystem) obj;
        p_2 composer = (p_2) obj2;
        int flags = ((Number) obj3).intValue();
        // When none of bits 2, 4 and 8 are set, adds 4 if composer.h(selectedSystem) is true and 2
        // if false; e.g. flags 0 becomes 4 or 2, while flags 6 is left as is.
        if ((flags & 14) == 0) {
            int bitsForChanged = composer.h(selectedSystem) ? 4 : 2;
            flags |= bitsForChanged;
        }
        // Skip recomposition when the input is unchanged and skipping is allowed
        if ((flags & 91) == 18 && composer.F()) {
            composer.T();
        } else if (selectedSystem == MeasurementSystem.IMPERIAL) {
            composer.Z(-1559646175);
            Integer num = (Integer) ((WheelPickerState) this.state.footState).isScrollingState.getValue();
            // If either picker value is null this branch draws nothing, though its group is still
            // closed with t(false).
            if (num != null) {
                Integer num2 = (Integer) ((WheelPickerState) this.state.inchState).isScrollingState.getValue();
                if (num2 != null) {
                    // Formatted from the foot and inch picker values
                    String heightText = q_2.d(2131886769, new Object[]{num, num2}, composer);
                    l0_2 numberStyle = TextStyles.withFontStyleNormal(
                            ((OnBoardingTypography) composer.m(BadgeDefaults.themeTypographyLocal)).number);
                    OnBoardingColors colors = (OnBoardingColors) composer.m(BadgeTheme.LocalOnBoardingColors);
                    long color = this.metric ? colors.textGrayDark : colors.textMainWhite;
                    int textAlign = v_2.e;
                    Y3_2.b(heightText, r_2.f(m_2.a, 1.0F), color, 0L, null, null, null, 0L, null,
                            new v_2(textAlign), 0L, 0, false, 0, 0, null, numberStyle, composer, 48, 0, 65016);
                    composer.t(false);
                } else {
                    composer.t(false);
                }
            } else {
                composer.t(false);
            }
        } else {
            composer.Z(-1558980419);
            B1_2 typographyLocal = BadgeDefaults.themeTypographyLocal;
            l0_2 numTypography = TextStyles.withFontStyleNormal(((OnBoardingTypography) composer.m(typographyLocal)).number);
            l0_2 unitTypography = TextStyles.withFontStyleNormal(((OnBoardingTypography) composer.m(typographyLocal)).h3);
            String unitName = q_2.e(composer, 2131887798);
            // Nullable like the imperial values; a null here appends nothing to the builder, yet
            // its h() result is still cached and drawn.
            Integer num = (Integer) ((WheelPickerState) this.state.cmState).isScrollingState.getValue();
            composer.Z(-50279352);
            boolean changed = composer.h(num);
            Object rememberedValue = composer.P();
            // Rebuild the styled "value unit" text only when the value changes
            if (changed || rememberedValue == n_2.a) {
                // Each g index is handed back to f in a finally block, so every g is matched by an
                // f even if an append throws; e.g. 170 passes "170" to d, then b(' ') and
                // d(unitName) follow under the second index.
                c_2.a_2 cachedInstance = new c_2.a_2(0, 1, null);
                if (num != null) {
                    int cmInInt = num.intValue();
                    int valueStyleIndex = cachedInstance.g(numTypography.a);
                    try {
                        cachedInstance.d(String.valueOf(cmInInt));
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        cachedInstance.f(valueStyleIndex);
                    }
                    int unitStyleIndex = cachedInstance.g(unitTypography.a);
                    try {
                        cachedInstance.b(' ');
                        cachedInstance.d(unitName);
                    } finally {
                        cachedInstance.f(unitStyleIndex);
                    }
                }
                rememberedValue = cachedInstance.h();
                composer.j0(rememberedValue);
            }
            // After the check above the value can no longer equal n_2.a, so it is an h() result,
            // either fresh or from an earlier call, and the cast to c_2 relies on that.
            c_2 annotatedText = (c_2) rememberedValue;
            composer.t(false);
            int textAlign = v_2.e;
            k0.p_2 modifier = r_2.f(m_2.a, 1.0F);
            OnBoardingColors colors = (OnBoardingColors) composer.m(BadgeTheme.LocalOnBoardingColors);
            Y3_2.c(annotatedText, modifier, this.metric ? colors.textGrayDark : colors.textMainWhite, 0L, null, null,
                    null, 0L, null, new v_2(textAlign), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 261624);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
