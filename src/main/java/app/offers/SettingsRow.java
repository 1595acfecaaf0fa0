/*
 * Lays out one constrained settings row from three references taken from the row state's scope. It
 * composes a title label, an icon placed using the title and subtitle references, and a subtitle
 * label anchored to the title reference, in that order. Each constraint lambda is kept in a
 * composer slot and is rebuilt only when a reference it captures reports a change. If the row
 * state's b value differs after composing, onClick runs.
 */
package app.offers;

import app.ui6.CalendarComposables;
import app.ui6.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsRow extends Lambda implements Function2 {
    public final l1.r_2 rowState;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    public SettingsRow(l1.r_2 scope, int changed, Function0 function0, String string, String string2) {
        super(2);
        this.rowState = scope;
        this.onClick = function0;
        this.title = string;
        this.subtitle = string2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Y.o_2 composerArg = (Y.o_2) object;
        Y.p_2 skippingComposer;
        // Java applies & before ^, so this tests (flags & 11) == 2. With composer.F() also true,
        // only composer.T() runs, and no label or icon is composed.
        if ((((Number) object2).intValue() & 11 ^ 2) == 0 && (skippingComposer = (Y.p_2) composerArg).F()) {
            skippingComposer.T();
        } else {
            l1.r_2 rowState = this.rowState;
            // b is read before e() and before composing, so the check at the end can detect a
            // change made while composing the children.
            int helpersHashCode = rowState.b;
            rowState.e();
            Y.p_2 composer = (Y.p_2) composerArg;
            composer.Z(-1902056942);
            l1.r_2 scope = rowState.d().this$0;
            // Three successive scope.c() calls give the title, subtitle and icon references. All
            // are created before any child is composed.
            l1.j_2 titleRef = scope.c();
            l1.j_2 subtitleRef = scope.c();
            l1.j_2 iconRef = scope.c();
            String emojiTitle = ComposeComponents.getString2(composer, 2131886568);
            k0.m_2 modifierCompanion = k0.m_2.a;
            f1.f_2 alignment = f1.g_2.e;
            k0.p_2 titlePadding = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 0.0f, 16, 0.0f, 11);
            composer.Z(631388435);
            Object titleConstraints = composer.P();
            // The title constraint captures no reference, so it is stored once, while the slot
            // holds Y.n_2.a, and reused after that.
            if (titleConstraints == Y.n_2.a) {
                titleConstraints = TitleConstraints.INSTANCE;
                composer.j0(titleConstraints);
            }
            Function1 function1 = (Function1) titleConstraints;
            composer.t(false);
            k0.p_2 titleModifier = l1.r_2.b(titlePadding, titleRef, function1);
            CalendarComposables.EmojiLabel(emojiTitle, this.title, titleModifier, composer, 0, 0);
            w0.c_2 emojiIcon = O0.c_2.a(2131231234, composer, 0);
            composer.Z(631405263);
            // The non-short-circuit | makes both composer.h calls run on every pass. The icon's
            // constraint is rebuilt if either reference reports a change.
            boolean refsChanged = composer.h(titleRef) | composer.h(subtitleRef);
            Object iconConstraints = composer.P();
            if (refsChanged || iconConstraints == Y.n_2.a) {
                // subtitleRef was created above, so the icon can refer to it even though the
                // subtitle label is composed after the icon.
                iconConstraints = new ConstrainBetweenLambda(titleRef, subtitleRef);
                composer.j0(iconConstraints);
            }
            Function1 constrainAs = (Function1) iconConstraints;
            composer.t(false);
            k0.p_2 iconModifier = l1.r_2.b(modifierCompanion, iconRef, constrainAs);
            d4.a_2.a(emojiIcon, null, iconModifier, null, null, 0.0f, null, composer, 48, 120);
            String emojiSubtitle = ComposeComponents.getString2(composer, 2131886567);
            k0.p_2 subtitlePadding = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 0.0f, 12, 0.0f, 11);
            composer.Z(631418941);
            boolean titleRefChanged = composer.h(titleRef);
            Object subtitleConstraints = composer.P();
            // The subtitle constraint captures only titleRef, so a change reported for titleRef is
            // the only thing besides an empty slot that rebuilds it.
            if (titleRefChanged || subtitleConstraints == Y.n_2.a) {
                subtitleConstraints = new ConstrainStartLambda(titleRef);
                composer.j0(subtitleConstraints);
            }
            Function1 function12 = (Function1) subtitleConstraints;
            composer.t(false);
            k0.p_2 subtitleModifier = l1.r_2.b(subtitlePadding, subtitleRef, function12);
            CalendarComposables.EmojiLabel(emojiSubtitle, this.subtitle, subtitleModifier, composer, 0, 0);
            // This matches composer.Z(-1902056942) near the top. The method makes four Z calls and
            // four t(false) calls, one pair each.
            composer.t(false);
            // The layout helpers changed while composing
            if (rowState.b != helpersHashCode) {
                // onClick runs only when b changed during this pass.
                this.onClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
