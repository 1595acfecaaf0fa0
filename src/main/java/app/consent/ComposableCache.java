/*
 * Holds one shared composable lambda that draws the HeaderText content, built once when the class
 * loads.
 */
package app.consent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();

    public static final ComposableLambdaImpl headerLambda;

    static {
        HeaderText headerText = HeaderText.INSTANCE;
        headerLambda = new ComposableLambdaImpl(150231800, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // Ignores the caller's changed flags and always passes 0 to HeaderText.
            headerText.Content(composer, 0);
            return Unit.INSTANCE;
        });
    }
}
