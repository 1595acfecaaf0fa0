/*
 * Three-argument suspend function that turns a screen index and a flag into an
 * OnboardingScreenDestination. It clamps the index to the onboarding flow's data, takes that
 * screen, and pairs it with a progress count. invoke copies its arguments into a new instance and
 * runs invokeSuspend at once, and invokeSuspend never suspends.
 */
package onboarding6;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.ResultKt;

import onboarding4.FlowResult;
import onboarding4.ScreenData;

import onboarding7.OnboardingScreenDestination;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class SelectionSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int position;
    public boolean flag;

    public final OnboardingViewModel repository;

    public SelectionSuspendLambda(OnboardingViewModel repository, Continuation completion) {
        super(3, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object screenData, Object isActive, Object continuation) {
        // The first argument must be a Number and the second a Boolean; any other type throws
        // ClassCastException.
        int intValue = ((Number) screenData).intValue();
        boolean boolValue = (Boolean) isActive;
        Continuation continuation2 = (Continuation) continuation;
        SelectionSuspendLambda suspendLambda = new SelectionSuspendLambda(this.repository, continuation2);
        suspendLambda.position = intValue;
        suspendLambda.flag = boolValue;
        Unit unit = Unit.INSTANCE;
        return suspendLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int pos = this.position;
        boolean move = this.flag;
        OnboardingViewModel repository = this.repository;
        int size = repository.getFlow().getData().size();
        // An index below 0, or equal to or past the list size, falls back to 0; if the data list
        // is empty, get(0) still throws IndexOutOfBoundsException.
        if (pos < 0 || pos >= size) {
            pos = 0;
        }
        ScreenData screenData = (ScreenData) repository.getFlow().getData().get(pos);
        FlowResult flowResult = repository.getFlow();
        // Steps before the current one that show progress, plus the current one.
        Iterable iterable = (Iterable) flowResult.getData().subList(0, pos);
        ArrayList arrayList = new ArrayList();
        for (Object o : iterable) {
            if (((ScreenData) o).getScreen().getWithProgress()) {
                arrayList.add(o);
            }
        }
        // With progress flags true, false, true, true, false and pos 3, the prefix holds two
        // progress screens, giving 3 here; the full count below is 3, so the pair is (3, 3). With
        // pos 1 it is (2, 3).
        int size2 = arrayList.size() + 1;
        Iterable iterable2 = (Iterable) flowResult.getData();
        ArrayList arrayList2 = new ArrayList();
        for (Object o : iterable2) {
            if (((ScreenData) o).getScreen().getWithProgress()) {
                arrayList2.add(o);
            }
        }
        Integer input = Integer.valueOf(size2);
        Integer input2 = Integer.valueOf(arrayList2.size());
        return new OnboardingScreenDestination(screenData, move, pos, new Pair(input, input2));
    }
}
