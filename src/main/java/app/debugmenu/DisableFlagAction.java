/*
 * Suspend lambda that writes a captured boolean to DebugSettings.setForceSkipObdeRel through the
 * view model's prefs and returns Unit without ever suspending. invoke turns its two arguments into
 * a fresh instance through create, carrying the same view model and flag, then runs invokeSuspend
 * on that copy with Unit, so each launch works on its own object.
 */
package app.debugmenu;

import app.prefs5.DebugSettings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stores the skip-intro flag in the debug settings.
public final class DisableFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied into each instance that create makes.
     */
    public final boolean $enabled;
    public final DebugMenuViewModel this$0;

    public DisableFlagAction(DebugMenuViewModel debugMenuViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = debugMenuViewModel;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisableFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableFlagAction(this.this$0, this.$enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSublocked = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the settings are touched.
        ResultKt.throwOnFailure(obj);
        DebugSettings prefs = this.this$0.getPrefManager();
        boolean z = this.$enabled;
        prefs.setForceSkipObdeRel(z);
        return Unit.INSTANCE;
    }
}
