package app.bottomsheet;

import app.compose.runtime.ComposeContext;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocals;
import app.compose.runtime.LocalContent;
import app.lambda.LambdaBase;
import app.navigation.compose.Event;
import app.navigation.compose.NavRoute;
import app.navigation.core.StackEntry;
import app.runtime.ComposableLambdas;
import functions.ItemComposeSlot;

import kotlin.Unit;

/**
 * Four-argument slot that shows a stack entry under the route resolved for it.
 */
public final class StackEntryDestinationH extends LambdaBase implements ItemComposeSlot {
    public StackEntryDestinationH(NavRoute navigator) {
        super(4);
        this.navigator = navigator;
    }

    @Override
    public Object renderFour(Object scope, Object stackEntry, Object compose, Object changed) {
        StackEntry stackEntry2 = (StackEntry) stackEntry;
        ComposeContext composer = (ComposeContext) compose;
        CompositionLocalKey key = CompositionLocals.current;
        // Builds a new content lambda per call, bound to this navigator and entry; scope and
        // changed are not read.
        LocalContent.setContent(Event.instance.resolveRoute(stackEntry2), ComposableLambdas.composableLambdaInstance(1622266359, new StackEntryContentH(navigator, stackEntry2), composer), composer, 56);
        return Unit.INSTANCE;
    }

    public final NavRoute navigator;
}
