/*
 * A click handler for one plan item: it launches PlanCoroutine on the captured scope with the
 * captured list state and index, then passes an OnZenveTecClicked for the item's PlanType to
 * onSelect.
 */
package app.compose.screen;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import app.navigation.PlanType;

import app.mellera.OnZenveTecClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onSelect;
    public final PlanType workoutType;
    public final LazyListState stringProvider;
    public final int index;

    public ItemClickAction(CoroutineScope coroutineScope, Function1 function1, PlanType workoutType, LazyListState stringProvider, int i) {
        this.scope = coroutineScope;
        this.onSelect = function1;
        this.workoutType = workoutType;
        this.stringProvider = stringProvider;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        PlanCoroutine planCoroutine = new PlanCoroutine(stringProvider, index);
        // launch returns once the coroutine is started or scheduled and does not wait for it to
        // finish, so onSelect below is not ordered after PlanCoroutine completes.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, planCoroutine);
        OnZenveTecClicked onZenveTecClicked = new OnZenveTecClicked(workoutType);
        onSelect.invoke(onZenveTecClicked);
        return Unit.INSTANCE;
    }
}
