/*
 * Two-case composable function chosen by kind: 0 shows a banner through ScreenComposables3, and
 * any other value renders a snackbar with PreviewLambdas.previewLambda1. Both cases first return
 * early when the changed flags masked with 11 equal 2 and the composer is skipping. The shared
 * instances are stubLambda for kind 0 and statusLambda for kind 1.
 */
package app.screens;

import app.ui.snackbar.SnackbarKt;

import app.compose.Composer;
import app.compose.ComposerImpl;

import app.ui6.ScreenComposables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {

    public final int kind;

    public static final PreviewLambda stubLambda = new PreviewLambda(0);
    public static final PreviewLambda statusLambda = new PreviewLambda(1);

    public PreviewLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The changed value passed on is 0 and is not derived from the incoming flags.
                ScreenComposables3.showBanner((Composer) composerArg, 0);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, such as kind 1 from statusLambda or an instance
            // built with 7.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                PreviewLambdas.INSTANCE.getClass();
                // previewLambda1 wraps stubLambda, so kind 1 renders a snackbar whose content is
                // the kind-0 banner.
                SnackbarKt.render(null, PreviewLambdas.previewLambda1, composer, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
