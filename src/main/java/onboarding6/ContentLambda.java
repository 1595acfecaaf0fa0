/*
 * Composable content callback that renders one onboarding destination through
 * ComposeInteropKt.renderDestination. The mode field selects a switch branch, but both branches do
 * the same work, so every mode value renders the held destination the same way.
 */
package onboarding6;

import app.ui6.ComposeInteropKt;

import onboarding7.OnboardingScreenDestination;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda
        implements Function2 {
    public final int mode;
    public final OnboardingScreenDestination content;

    public ContentLambda(OnboardingScreenDestination content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        switch (mode) {
            case 0: {
                // p2 must be a Number that holds the change flags. When those bits masked by 0xB
                // equal 2, as for 2 or 6, the composer is asked whether it may skip; a value such
                // as 3 or 10 always renders.
                Composer composer1 = (Composer) composer;
                // Skips recomposition when nothing changed and skipping is allowed.
                if ((((Number) p2).intValue() & 0xB) == 2) {
                    // The composer is cast to ComposerImpl so getSkipping can be read; any other
                    // Composer implementation throws ClassCastException here.
                    ComposerImpl p = (ComposerImpl) composer1;
                    if (p.getSkipping()) {
                        p.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeInteropKt.renderDestination(this.content, composer1, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) composer;
                if ((((Number) p2).intValue() & 0xB) == 2) {
                    ComposerImpl p = (ComposerImpl) composer1;
                    if (p.getSkipping()) {
                        p.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeInteropKt.renderDestination(this.content, composer1, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
