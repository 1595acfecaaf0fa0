/*
 * Lays out one constrained row from four references taken from the row state's scope. The title
 * label comes first. The subtitle label is anchored to the title reference, and an icon is placed
 * using both the title and subtitle references. A product comparison of the offer's compare and
 * target product names is placed using the subtitle and icon references. Each constraint lambda is
 * kept in a composer slot and is rebuilt only when a reference it depends on reports a change. If
 * the row state's b value differs after composing, onClick runs.
 */
package app.offers;

import app.offer.GuidesOffer;
import app.ui6.CalendarComposables;
import app.ui6.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Renders a constrained row with a title, a subtitle, an icon and a product comparison.
 */
public final class InfoRow extends Lambda implements Function2 {
    public final l1.r_2 rowState;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;
    public final GuidesOffer item;

    public InfoRow(l1.r_2 scope, int changed, Function0 function0, String string, String string2, GuidesOffer guidesOffer) {
        super(2);
        this.rowState = scope;
        this.onClick = function0;
        this.title = string;
        this.subtitle = string2;
        this.item = guidesOffer;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Y.o_2 composerArg = (Y.o_2) object;
        Y.p_2 skippingComposer;
        // Java applies & before ^, so this is (flags & 11) ^ 2 == 0, which holds only when the
        // masked bits are 2. For example, flags 2 gives 0, while flags 3 gives 1. If that holds
        // and composer.F() is also true, only composer.T() runs.
        if ((((Number) object2).intValue() & 11 ^ 2) == 0 && (skippingComposer = (Y.p_2) composerArg).F()) {
            skippingComposer.T();
        } else {
            l1.r_2 rowState = this.rowState;
            // b is read before e() and before composing, so the comparison at the end can tell
            // whether composing the children changed it.
            int helpersHashCode = rowState.b;
            rowState.e();
            Y.p_2 composer = (Y.p_2) composerArg;
            composer.Z(210367715);
            l1.r_2 scope = rowState.d().this$0;
            // Four successive scope.c() calls give one reference per child, in this order: title,
            // subtitle, icon and comparison text.
            l1.j_2 titleRef = scope.c();
            l1.j_2 subtitleRef = scope.c();
            l1.j_2 iconRef = scope.c();
            l1.j_2 textRef = scope.c();
            String emojiTitle = ComposeComponents.getString2(composer, 2131886568);
            k0.m_2 modifierCompanion = k0.m_2.a;
            f1.f_2 alignment = f1.g_2.e;
            k0.p_2 titlePadding = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 0.0f, 18, 0.0f, 11);
            composer.Z(838078957);
            Object titleConstraints = composer.P();
            // The title constraint depends on no reference, so the singleton is stored only when
            // the slot still holds Y.n_2.a, and it is reused on later passes.
            if (titleConstraints == Y.n_2.a) {
                titleConstraints = OfferTitleConstraint.INSTANCE;
                composer.j0(titleConstraints);
            }
            Function1 titleConstraintLambda = (Function1) titleConstraints;
            composer.t(false);
            k0.p_2 titleModifier = l1.r_2.b(titlePadding, titleRef, titleConstraintLambda);
            CalendarComposables.EmojiLabel(emojiTitle, this.title, titleModifier, composer, 0, 0);
            String emojiSubtitle = ComposeComponents.getString2(composer, 2131886567);
            k0.p_2 subtitlePadding = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 0.0f, 12, 0.0f, 11);
            composer.Z(838099627);
            boolean titleRefChanged = composer.h(titleRef);
            Object subtitleConstraints = composer.P();
            // The subtitle constraint captures titleRef, so it is rebuilt whenever composer.h
            // reports that titleRef has changed.
            if (titleRefChanged || subtitleConstraints == Y.n_2.a) {
                subtitleConstraints = new OfferAnchorConstraint(titleRef);
                composer.j0(subtitleConstraints);
            }
            Function1 subtitleConstraintLambda = (Function1) subtitleConstraints;
            composer.t(false);
            k0.p_2 subtitleModifier = l1.r_2.b(subtitlePadding, subtitleRef, subtitleConstraintLambda);
            CalendarComposables.EmojiLabel(emojiSubtitle, this.subtitle, subtitleModifier, composer, 0, 0);
            w0.c_2 emojiIcon = O0.c_2.a(2131231234, composer, 0);
            composer.Z(838112181);
            // The non-short-circuit | makes both composer.h calls run on every pass, even when the
            // first one returns true.
            boolean textRefsChanged = composer.h(titleRef) | composer.h(subtitleRef);
            Object iconConstraints = composer.P();
            if (textRefsChanged || iconConstraints == Y.n_2.a) {
                iconConstraints = new OfferMiddleConstraint(titleRef, subtitleRef);
                composer.j0(iconConstraints);
            }
            Function1 iconConstraintLambda = (Function1) iconConstraints;
            composer.t(false);
            k0.p_2 iconModifier = l1.r_2.b(modifierCompanion, iconRef, iconConstraintLambda);
            d4.a_2.a(emojiIcon, null, iconModifier, null, null, 0.0f, null, composer, 48, 120);
            GuidesOffer item = this.item;
            // item is dereferenced without a check, so a null offer or product throws a
            // NullPointerException here.
            String compareName = item.compareProduct.name;
            String targetName = item.targetProduct.name;
            composer.Z(838125895);
            // The comparison's constraint captures subtitleRef and iconRef, so it is rebuilt when
            // either one reports a change; both h calls always run.
            boolean endRefsChanged = composer.h(subtitleRef) | composer.h(iconRef);
            Object endConstraints = composer.P();
            if (endRefsChanged || endConstraints == Y.n_2.a) {
                endConstraints = new OfferEndConstraint(subtitleRef, iconRef);
                composer.j0(endConstraints);
            }
            Function1 constrainAs = (Function1) endConstraints;
            composer.t(false);
            OfferComposables.ProductComparison(0, composer, compareName, targetName, l1.r_2.b(modifierCompanion, textRef, constrainAs));
            // This matches the composer.Z(210367715) call near the top. Every Z call in this
            // method is paired with one t(false), five of each.
            composer.t(false);
            // The layout helpers changed while composing
            if (rowState.b != helpersHashCode) {
                // onClick runs only when b changed during this pass; if b is unchanged, the row
                // just composes.
                this.onClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
