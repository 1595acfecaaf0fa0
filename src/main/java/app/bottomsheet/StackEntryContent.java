package app.bottomsheet;

import app.compose.runtime.ComposeContext;
import app.compose.runtime.ComposeContextImpl;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocals;
import app.lambda.LambdaBase;
import app.navigation.compose.NavRoute;
import app.navigation.core.StackEntry;
import app.ui.connectivity.ComposableRouteContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that renders one stack entry through the navigator's route content.
 */
public final class StackEntryContent extends LambdaBase implements Function2 {
    public StackEntryContent(NavRoute navigator, StackEntry stackEntry) {
        super(2);
        this.navigator = navigator;
        this.stackEntry = stackEntry;
    }

    @Override
    public Object invoke(Object compose, Object changed) {
        ComposeContext composer = (ComposeContext) compose;
        ComposeContextImpl impl;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changed).intValue() & 0xb) == 2 && (impl = (ComposeContextImpl) composer).isSkipping()) {
            impl.skipToGroupEnd();
        } else {
            CompositionLocalKey key = CompositionLocals.current;
            ComposeContextImpl impl2 = (ComposeContextImpl) composer;
            // Keep this paired with endGroup below. navigator must be a ComposableRouteContent or
            // the cast throws.
            impl2.startGroup(-107531465);
            ((ComposableRouteContent) navigator).Content(stackEntry, impl2, 8);
            impl2.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    public final NavRoute navigator;

    public final StackEntry stackEntry;
}
