package app.debugmenu;

import app.coroutines.state.CoroutineState;
import app.prefs5.DebugSettings;
import app.reminder.concurrency.CoroutineScope;
import continuation.SuspendLambda;
import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ResultKt;

// Stores the skip-intro flag in the debug settings.
public final class DisableFlagAction extends SuspendLambda implements Function2 {
    public final boolean $enabled;
    public final DebugMenuViewModel this$0;

    public DisableFlagAction(DebugMenuViewModel debugMenuViewModel, boolean z, Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.this$0 = debugMenuViewModel;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy with its own continuation, then starts it with Unit as
        // input.
        return ((DisableFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableFlagAction(this.this$0, this.$enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSublocked = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailed(obj);
        DebugSettings prefs = this.this$0.prefManager;
        boolean z = this.$enabled;
        // The write returns straight to Unit, so this body never suspends and finishes in one
        // step.
        prefs.skipObdeRel.setValue(prefs, DebugSettings.properties2[14], z);
        return Unit.INSTANCE;
    }
}
