/*
 * Coroutine body that sends the view model a TrackScreenLoad plan event built from the text in a
 * mutable state and a flag, then clears that state to null. It finishes without suspending. invoke
 * builds a fresh copy tied to the same owner, state and flag, then starts it with Unit.
 */
package app.plan.ui;

import app.compose.state.MutableState2;
import app.coroutines.api.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.plan5.PlanEvent;
import app.reminder.concurrency.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitCoroutine extends SuspendLambda implements Function2 {

    public final Object invoke(Object object, Object object2) {
        return ((SubmitCoroutine) create(
            (CoroutineScope) object,
            (Continuation) object2
        )).invokeSuspend(Unit.a);
    }

    public final Object invokeSuspend(Object $result) {
        final CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here, before any event is sent.
        ResultKt.throwOnFailure($result);
        owner.handleEvent((PlanEvent) (new PlanEvent.TrackScreenLoad(
            (String) textState.getValue(),
            enabled
        )));
        // The text is cleared only after handleEvent, so the event carries the old text; a second
        // run before new text is set sends null.
        textState.setValue(null);
        return Unit.a;
    }

    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is ignored; the copy takes only the captured owner, state and flag.
        return new SubmitCoroutine(owner, textState, enabled, $completion);
    }

    public SubmitCoroutine(ObmeTiaViewModel owner, MutableState2 textState, boolean enabled, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
        this.textState = textState;
        this.enabled = enabled;
    }

    public final ObmeTiaViewModel owner;
    public final MutableState2 textState;
    public final boolean enabled;
}
