package app.splash;

import app.composer.UiComposer;
import app.composer.UiComposerImpl;
import app.ui6.QuestionUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the question UI; other bit patterns in changed, or a composer that is not skipping,
 * always reach the render call below.
 */
public final class ScreenContent implements Function2 {
    public static final ScreenContent INSTANCE;
    static {
        INSTANCE = new ScreenContent();
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 11) != 2 || !((UiComposerImpl) composer).isSkipping()) {
            QuestionUi.content(null, composer, 0);
        } else {
            ((UiComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
