package app.bottomsheet;

import app.compose.runtime.ComposeContext;
import app.compose.runtime.ComposeContextImpl;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocals;
import app.lambda.LambdaBase;
import app.navigation.compose.NavRoute;
import app.navigation.core.StackEntry;
import functions.ItemComposeSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that forwards the composer to a four-argument slot, with navigator as scope
 * and the stored entry. No group is opened around the call.
 */
public final class ContentInvokerB extends LambdaBase implements Function2 {
    public ContentInvokerB(ItemComposeSlot content, NavRoute navigator, StackEntry stackEntry) {
        super(2);
        this.content = content;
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
            // The caller's changed flags are not passed on; renderFour always receives 64.
            content.renderFour(navigator, stackEntry, composer, Integer.valueOf(64));
        }
        return Unit.INSTANCE;
    }

    public final ItemComposeSlot content;

    public final NavRoute navigator;

    public final StackEntry stackEntry;
}
