package app.contactus;

import app.contactus2.OnWebViewIdle;
import app.contactus2.OnWebViewLoading;

import app.mvi.Event;

import pelmeto.D_2;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import mj.J_2;

import rj.i_2;

/**
 * Turns the web state into either an idle or a loading event for the contact-us view model.
 */
public final class WebSourceCollector
extends i_2
implements Function2 {
    public final D_2 webState;
    public final ContactUsViewModel sink;

    public WebSourceCollector(D_2 webState, ContactUsViewModel contactUsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.webState = webState;
        this.sink = contactUsViewModel;
    }

    @Override
    public final Object g(Object object, Object object2) {
        return ((WebSourceCollector)this.p((E_2)object, (kotlin.coroutines.Continuation)object2)).s((Object)Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object object, kotlin.coroutines.Continuation continuation) {
        return new WebSourceCollector(this.webState, this.sink, continuation);
    }

    @Override
    public final Object s(Object object) {
        Object object2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        D_2 state = this.webState;
        // Idle wins whenever J_2.Q(state.f) is non-null. Otherwise loading is sent, with its flag
        // false while state.c holds a w5.c_2.
        Event event = J_2.Q(state.f) != null ? OnWebViewIdle.instance : new OnWebViewLoading(!(state.c.getValue() instanceof w5.c_2));
        this.sink.handleEvent(event);
        return Unit.INSTANCE;
    }
}
