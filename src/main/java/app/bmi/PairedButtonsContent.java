/*
 * Composable content that lays out three text labels against three references taken from the same
 * scope, then calls onStateChanged if the scope's field b changed while it ran. The first label
 * uses the theme's body1 through Y3_2.b; the second and third go through TextFieldFromString with
 * an adjusted body3 and with caption1, all read from BadgeDefaults.ThemeTypographyLocal. Each
 * label's modifier comes from l1.r_2.b with a block tied to a neighbouring reference: the first
 * and third blocks capture secondRef, the second captures firstRef.
 */
package app.bmi;

import app.effects.TextStyles;

import S0.TextStyle;

import U.Y3_2;

import Y.B1_2;
import Y.h0_2;
import Y.n_2;
import Y.Composer;
import Y.ComposerImpl;

import app.ui6.TextFieldHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.onboarding9.BadgeDefaults;
import app.onboarding9.OnBoardingTypography;

import k0.Modifier;

public final class PairedButtonsContent extends zj.Lambda implements Function2 {
    public final l1.r_2 state;
    public final Function0 onStateChanged;
    public final String firstLabel;
    public final int changed;
    public final boolean showIcon;
    public final String secondLabel;
    public final String thirdLabel;

    /**
     * unused is not stored; changed supplies the per-label bits that invoke extracts with shifts.
     */
    public PairedButtonsContent(l1.r_2 constraintSetScope, int unused, Function0 function0, String str, int i, boolean z, String str2, String str3) {
        super(2);
        this.state = constraintSetScope;
        this.onStateChanged = function0;
        this.firstLabel = str;
        this.changed = i;
        this.showIcon = z;
        this.secondLabel = str2;
        this.thirdLabel = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // The mask test passes only when bits 0, 1 and 3 of the incoming int are exactly 0, 1 and
        // 0: 2 or 6 pass, 3 or 10 do not; only then, and if F returns true, T is called instead of
        // emitting the labels.
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && (skippingComposer = (ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            l1.r_2 constraintSetScope = this.state;
            // b is read before e() and compared again after all three labels, so any change made
            // during this block fires onStateChanged once at the end.
            int i = constraintSetScope.b;
            constraintSetScope.e();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Z(-926778955);
            l1.r_2 constraintSetScope2 = constraintSetScope.d().this$0;
            l1.j_2 firstRef = constraintSetScope2.c();
            l1.j_2 secondRef = constraintSetScope2.c();
            l1.j_2 thirdRef = constraintSetScope2.c();
            k0.m_2 modifierCompanion = k0.m_2.a;
            composerImpl.Z(1494127264);
            boolean firstChanged = composerImpl.h(secondRef);
            Object firstBlock = composerImpl.P();
            h0_2 emptyMarker = n_2.a;
            // A new block is built and handed to j0 only when h returns true for secondRef or P
            // returns the n_2.a marker; otherwise the object from P is reused, keeping the same
            // block while secondRef is unchanged.
            if (firstChanged || firstBlock == emptyMarker) {
                firstBlock = new TopConstraintLambda(secondRef);
                composerImpl.j0(firstBlock);
            }
            composerImpl.t(false);
            Modifier firstModifier = l1.r_2.b(modifierCompanion, firstRef, (Function1) firstBlock);
            B1_2 compositionLocal = BadgeDefaults.ThemeTypographyLocal;
            TextStyle textStyle2 = ((OnBoardingTypography) composerImpl.m(compositionLocal)).body1;
            int i2 = this.changed;
            // (changed >> 3) & 14 moves bits 4 to 6 of changed into bits 1 to 3; for changed 112
            // that gives 14. The second and third labels shift by 6 and 9 instead.
            Y3_2.b(this.firstLabel, firstModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl, (i2 >> 3) & 14, 0, 65532);
            composerImpl.Z(1494137924);
            boolean secondChanged = composerImpl.h(firstRef);
            Object secondBlock = composerImpl.P();
            if (secondChanged || secondBlock == emptyMarker) {
                secondBlock = new MiddleConstraintLambda(firstRef);
                composerImpl.j0(secondBlock);
            }
            composerImpl.t(false);
            Modifier secondModifier = l1.r_2.b(modifierCompanion, secondRef, (Function1) secondBlock);
            TextStyle secondStyle = TextStyles.adjusted(((OnBoardingTypography) composerImpl.m(compositionLocal)).body3);
            boolean z = this.showIcon;
            // showIcon switches this positional argument from 1 to 2, and the third label's from 3
            // to 4.
            TextFieldHelpersKt.TextFieldFromString(secondLabel, secondModifier, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, z ? 2 : 1, null, secondStyle, 0L, false, composerImpl, (i2 >> 6) & 14, 0, 221180);
            composerImpl.Z(1494152651);
            boolean thirdChanged = composerImpl.h(secondRef);
            Object thirdBlock = composerImpl.P();
            if (thirdChanged || thirdBlock == emptyMarker) {
                thirdBlock = new BottomConstraintLambda(secondRef);
                composerImpl.j0(thirdBlock);
            }
            composerImpl.t(false);
            Modifier thirdModifier = l1.r_2.b(modifierCompanion, thirdRef, (Function1) thirdBlock);
            TextStyle textStyle3 = ((OnBoardingTypography) composerImpl.m(compositionLocal)).caption1;
            TextFieldHelpersKt.TextFieldFromString(thirdLabel, thirdModifier, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, z ? 4 : 3, null, textStyle3, 0L, false, composerImpl, (i2 >> 9) & 14, 0, 221180);
            composerImpl.t(false);
            if (constraintSetScope.b != i) {
                onStateChanged.invoke();
            }
        }
        return Unit.a;
    }
}
