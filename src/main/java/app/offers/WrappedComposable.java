/*
 * Function2 that reruns one of eight composables with a stored int, a modifier and flags, choosing
 * the call by kind. Kinds 0 to 6 each name a specific call, and any other kind goes to
 * CounterText. The two constructors take the int and the modifier in opposite order but fill the
 * same fields.
 */
package app.offers;

import app.ui6.WorkoutSummaryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generic composable lambda wrapper for offers UI, dispatched by kind.
 */
public final class WrappedComposable implements Function2 {
    public final int kind;
    public final int index;
    public final k0.p_2 content;
    public final int flags;

    public WrappedComposable(k0.p_2 modifier, int arg1, int changedFlags, int kind) {
        this.kind = kind;
        this.content = modifier;
        this.index = arg1;
        this.flags = changedFlags;
    }

    public WrappedComposable(int index, k0.p_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.index = index;
        this.content = modifier;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Y.o_2 composer2 = (Y.o_2) composer;
        switch (this.kind) {
            case 0: {
                int i = 1;
                // Bit 1 is set on the stored flags before Y.w_2.N. For example, flags 4 becomes 5,
                // while flags 5 stays 5.
                int resultFlags = Y.w_2.N(flags | i);
                OfferBanner.Banner(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = this.index;
                k0.p_2 modifier = this.content;
                // Cases 1 and 2 set bit 1 on index rather than flags, and pass flags unchanged as
                // the second argument.
                int changed = Y.w_2.N(i | 1);
                WorkoutSummaryKt.WorkoutSummaryScreen(changed, flags, composer2, modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = this.index;
                k0.p_2 modifier = this.content;
                int changed = Y.w_2.N(i | 1);
                app.ui6.StatusComposables.StatusBadge(changed, flags, composer2, modifier);
                return Unit.INSTANCE;
            }
            case 3: {
                int resultFlags = Y.w_2.N(flags | 1);
                settings.SettingsComposables.drawDescription(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
            case 4: {
                int resultFlags = Y.w_2.N(flags | 1);
                settings.SettingsComposables.drawTitle(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
            case 5: {
                int resultFlags = Y.w_2.N(flags | 1);
                app.billing.ui.BillingComposables.showCountLabel(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
            case 6: {
                int resultFlags = Y.w_2.N(flags | 1);
                app.guide.ComponentsKt.drawIcon(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 6, including negative values, ends here.
            default: {
                int resultFlags = Y.w_2.N(flags | 1);
                app.ui.status.WorkoutComponents.CounterText(index, resultFlags, composer2, content);
                return Unit.INSTANCE;
            }
        }
    }
}
