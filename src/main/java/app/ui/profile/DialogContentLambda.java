/*
 * Stateless composable that draws the default clickable icon, shared through the INSTANCE
 * singleton.
 */
package app.ui.profile;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DialogContentLambda implements Function2 {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 give 2 & 11 = 2, so the icon is skipped only if the composer is also skipping.
        // Flags 0 or 3 always draw it.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // ClickableIcon with every argument at its default (mask 15).
            DefaultIconsKt.DefaultClickableIcon(composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
