/*
 * A single Function2 that stands in for ten different composable calls. The kind chosen at
 * construction picks the callee. Every branch passes the stored content, the first argument cast
 * to o_2, and w_2.N(flags | 1), then returns Unit.
 */
package app.ui.status;

import Y.o_2;
import Y.w_2;
import app.palette.ColorComposables;
import app.ui.status2.WidgetsKt;
import app.ui6.AppComposeHelpers;
import app.ui6.OnboardingComponents;
import app.ui6.OnboardingScreens;
import app.ui6.OptionScreens;
import app.ui6.TabScreens;
import k0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final p_2 content;
    public final int flags;

    /**
     * The parameter order (content, flags, kind) differs from the field order, so swapping the two
     * ints picks another branch; for example, new ComposableInvoker(content, 0, 4) calls
     * OnboardingScreens.goalScreen.
     */
    public ComposableInvoker(p_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.content = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // The lowest bit is always set before the call, so flags 6 becomes 7 and flags 7
                // stays 7.
                int changed = w_2.N(this.flags | 1);
                WorkoutComponents.CompletedIcon(this.content, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = w_2.N(this.flags | 1);
                // This is StatusComposables from this package, not the app.ui.status2 one used in
                // the default branch.
                StatusComposables.Placeholder(this.content, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = w_2.N(this.flags | 1);
                ColorComposables.ColorPalette(this.content, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = w_2.N(this.flags | 1);
                OnboardingComponents.DesignSystemPreview(this.content, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = w_2.N(this.flags | 1);
                OnboardingScreens.goalScreen(this.content, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = w_2.N(this.flags | 1);
                OptionScreens.ImageOptionsPreview(this.content, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = w_2.N(this.flags | 1);
                TabScreens.TabDemo(this.content, composer, changed7);
                return Unit.INSTANCE;
            case 7:
                int changed8 = w_2.N(this.flags | 1);
                AppComposeHelpers.TextStylesPreview(this.content, composer, changed8);
                return Unit.INSTANCE;
            case 8:
                int changed9 = w_2.N(this.flags | 1);
                WidgetsKt.themedIcon(this.content, composer, changed9);
                return Unit.INSTANCE;
            // Any kind outside 0 to 8, such as 9 or -1, falls through to renderStatusIcon.
            default:
                int changed10 = w_2.N(this.flags | 1);
                app.ui.status2.StatusComposables.renderStatusIcon(this.content, composer, changed10);
                return Unit.INSTANCE;
        }
    }
}
