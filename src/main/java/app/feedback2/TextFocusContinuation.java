package app.feedback2;

import androidx.compose.ui.focus.f_2;

import K0.p1_2;
import K0.z0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block keyed on the text. Empty text requests focus and then calls the callback's b();
 * other text calls a() instead. A null callback is skipped.
 */
public final class TextFocusContinuation extends SuspendLambda implements Function2 {

    public final String text;
    public final f_2 focusRequester;
    public final p1_2 onTextChanged;

    public TextFocusContinuation(String str,
                                 f_2 focusRequesterVal,
                                 p1_2 onTextChangedVal,
                                 Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.focusRequester = focusRequesterVal;
        this.onTextChanged = onTextChangedVal;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TextFocusContinuation) create((CoroutineScope) scope,
                (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same captured text, focus requester and
        // callback.
        return new TextFocusContinuation(text,
                focusRequester,
                onTextChanged,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Focus is requested only while the text is empty
        if (text.length() == 0) {
            focusRequester.b();
            p1_2 callback = onTextChanged;
            if (callback != null) {
                ((z0_2) callback).b();
            }
        } else {
            p1_2 callback2 = onTextChanged;
            if (callback2 != null) {
                ((z0_2) callback2).a();
            }
        }
        return Unit.INSTANCE;
    }
}
