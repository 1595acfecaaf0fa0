/*
 * Sets the file path state of a GuidePdfViewModel from a key. The coroutine body asks the view
 * model's getGuideFilePathInteractor for the PDF path built from that key and writes the result to
 * filePathState, without suspending.
 */
package app.guides4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.state.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PreferenceValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuidePdfViewModel store;
    public final String key;

    public PreferenceValueUpdater(GuidePdfViewModel guidePdfViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.store = guidePdfViewModel;
        this.key = str;
    }

    /**
     * Builds a fresh copy with the same store and key for each call, then runs it at once with
     * Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceValueUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferenceValueUpdater(this.store, this.key, continuation);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the path is touched.
        ResultKt.throwOnFailure(obj);
        GuidePdfViewModel guidePdfViewModel = this.store;
        // Each run overwrites the previous path with whatever buildPdfPath returns for this key.
        guidePdfViewModel.filePathState.setValue(guidePdfViewModel.getGuideFilePathInteractor.buildPdfPath(this.key));
        return Unit.INSTANCE;
    }
}
