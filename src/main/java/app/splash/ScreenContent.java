/*
 * Single stateless Function2 that draws SplashScreenContent for a composer unless recomposition
 * may be skipped.
 */
package app.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.bralerio.ui.splash.SplashScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public static final ScreenContent INSTANCE;
    static {
        INSTANCE = new ScreenContent();
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            SplashScreenContentKt.SplashScreenContent(composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
