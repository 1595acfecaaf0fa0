package app.compose.screen;

import G.D_2;

import Oj.CoroutineScope;

import app.ui6.ScreenHelpers;

import app.navigation.PlanType;

import app.mellera.OnZenveTecClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for one plan item: it starts PlanCoroutine for this item and then reports the
 * clicked PlanType to onSelect.
 */
public final class ItemClickAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onSelect;
    public final PlanType workoutType;
    public final D_2 stringProvider;
    public final int index;

    public ItemClickAction(CoroutineScope coroutineScope, Function1 function1, PlanType workoutType, D_2 stringProvider, int i) {
        this.scope = coroutineScope;
        this.onSelect = function1;
        this.workoutType = workoutType;
        this.stringProvider = stringProvider;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // index is the item's position in the list, passed through unchanged to the coroutine.
        PlanCoroutine planCoroutine = new PlanCoroutine(stringProvider, index, null);
        ScreenHelpers.asyncJob(scope, null, null, planCoroutine, 3);
        // The click is reported only after the coroutine has been handed to scope.
        OnZenveTecClicked onZenveTecClicked = new OnZenveTecClicked(workoutType);
        onSelect.invoke(onZenveTecClicked);
        return Unit.INSTANCE;
    }
}
