package app.onboarding8;

import Oj.E_2;

import Rj.F0_2;

import android.app.Activity;

import app.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches collection of the start view model's events flow, passing navigator and activity on to
 * the collector.
 */
public final class AuthNavigationCoroutine extends rj.i_2 implements Function2 {
    public Object scope;
    public final StartViewModel viewModel;
    public final Navigator navigator;
    public final Activity activity;

    public AuthNavigationCoroutine(StartViewModel startViewModel, Navigator navigator, Activity activity, pj.a_2 continuation) {
        super(2, continuation);
        this.viewModel = startViewModel;
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthNavigationCoroutine) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        Navigator navigator = this.navigator;
        Activity activity = this.activity;
        StartViewModel startViewModel = this.viewModel;
        // A new instance per call keeps the scope field tied to one run.
        AuthNavigationCoroutine authNavigationCoroutine = new AuthNavigationCoroutine(startViewModel, navigator, activity, continuation);
        authNavigationCoroutine.scope = obj;
        return authNavigationCoroutine;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        E_2 coroutineScope = (E_2) this.scope;
        F0_2 eventFlow = this.viewModel.events;
        // s starts the collector and returns Unit at once; it does not wait for any event.
        app.ui6.A_2.h(coroutineScope, kotlin.coroutines.i_2.d, null, new CollectFlowWithActivityCoroutine(eventFlow, false, null, this.navigator, this.activity), 2);
        return Unit.INSTANCE;
    }
}
