/*
 * One-shot coroutine body that reads the current WebViewState and reports it to ContactUsViewModel
 * as a single event. invoke builds a fresh copy through create with the given continuation and
 * runs invokeSuspend at once. The body has no suspension point, so it finishes in one pass and
 * returns Unit.
 */
package app.contactus;

import app.contactus2.OnWebViewIdle;
import app.contactus2.OnWebViewLoading;

import app.mvi.Event;

import com.google.accompanist.web.LoadingState;
import com.google.accompanist.web.WebViewState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WebSourceCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final WebViewState webState;
    public final ContactUsViewModel sink;

    public WebSourceCollector(WebViewState webState, ContactUsViewModel contactUsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.webState = webState;
        this.sink = contactUsViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((WebSourceCollector)this.create((CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // Both fields are copied so each run gets its own instance bound to the new continuation.
        return new WebSourceCollector(this.webState, this.sink, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any state is read.
        ResultKt.throwOnFailure(object);
        WebViewState state = this.webState;
        // Idle wins whenever the request has an error. Otherwise loading is sent, with its flag
        // false once the page has finished loading.
        Event event = CollectionsKt.firstOrNull(state.getErrorsForCurrentRequest()) != null ? OnWebViewIdle.instance : new OnWebViewLoading(!(state.getLoadingState() instanceof LoadingState.Finished));
        // For example, no errors and a Finished loading state give OnWebViewLoading(false), while
        // no errors and any other loading state give OnWebViewLoading(true).
        this.sink.handleEvent(event);
        return Unit.INSTANCE;
    }
}
