/*
 * Composable content body that, on each call, may show the get-started screen and the notification
 * prompt. Each gets a modifier built from the current value of one animated state. The alpha value
 * gates both: the get-started screen needs alpha away from -threshold and visibleState true, while
 * the prompt needs alpha away from +threshold and offset away from -threshold.
 */
package app.onboarding8;

import Y.r0_2;

import app.keys.NotificationPromptKt;
import app.onboarding.pages.GetStartedScreenKt;
import app.ui.snackbar.SnackbarActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final z.c_2 alpha;
    public final z.c_2 offset;
    public final StartViewModel viewModel;
    public final r0_2 visibleState;
    public final r0_2 loadingState;
    public final float threshold;

    public ComposeContent(z.c_2 animatedValue, float threshold, z.c_2 animatedValue2, StartViewModel startViewModel, r0_2 mutableState, r0_2 mutableState2) {
        this.alpha = animatedValue;
        this.threshold = threshold;
        this.offset = animatedValue2;
        this.viewModel = startViewModel;
        this.visibleState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.o_2 composer = (Y.o_2) obj;
        // When the changed flags masked with 11 equal 2 and F() returns true, only T() runs. For
        // example, flags 2 give 2 and take that path; flags 3 give 3 and draw.
        if ((((Number) obj2).intValue() & 11) == 2 && ((Y.p_2) composer).F()) {
            ((Y.p_2) composer).T();
        } else {
            Y.p_2 composerImpl = (Y.p_2) composer;
            composerImpl.Z(-2142802132);
            if (((Number) alpha.e()).floatValue() != -threshold && ((Boolean) visibleState.getValue()).booleanValue()) {
                k0.p_2 fillModifier = androidx.compose.foundation.layout.r_2.d(k0.m_2.a, 1.0F);
                float currentAlpha = ((Number) alpha.e()).floatValue();
                f1.f_2 alignment = f1.g_2.e;
                GetStartedScreenKt.GetStartedScreen(0, composerImpl, androidx.compose.foundation.layout.b_2.l(fillModifier, currentAlpha), new SnackbarActionLambda(viewModel, 17));
            }
            ((Y.p_2) composer).t(false);
            // Comparisons are exact. With threshold 1.0, an alpha of exactly 1.0 hides the prompt,
            // while 0.999 keeps it.
            if (((Number) offset.e()).floatValue() != -threshold && ((Number) alpha.e()).floatValue() != threshold) {
                boolean loading = ((Boolean) loadingState.getValue()).booleanValue();
                k0.p_2 fillModifier2 = androidx.compose.foundation.layout.r_2.d(k0.m_2.a, 1.0F);
                float offsetValue = ((Number) offset.e()).floatValue();
                f1.f_2 alignment2 = f1.g_2.e;
                NotificationPromptKt.NotificationPrompt(viewModel, loading, androidx.compose.foundation.layout.b_2.l(fillModifier2, offsetValue), composerImpl, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
