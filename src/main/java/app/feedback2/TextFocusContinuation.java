/*
 * Coroutine body that matches focus and the soft keyboard to a text field's content: empty text
 * requests focus and shows the keyboard, any other text hides the keyboard. invoke builds a fresh
 * copy through create with the same text, focus requester and keyboard controller, then runs the
 * body once without suspending.
 */
package app.feedback2;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TextFocusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;
    public final FocusRequester focusRequester;
    /**
     * Keyboard controller, nullable; when null the body only requests focus on empty text and
     * otherwise does nothing.
     */
    public final SoftwareKeyboardController onTextChanged;

    public TextFocusContinuation(String str,
                                 FocusRequester focusRequesterVal,
                                 SoftwareKeyboardController onTextChangedVal,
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
        return new TextFocusContinuation(text,
                focusRequester,
                onTextChanged,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure from the resuming caller before touching focus.
        ResultKt.throwOnFailure(result);
        // Focus is requested only while the text is empty
        if (text.length() == 0) {
            focusRequester.requestFocus();
            SoftwareKeyboardController callback = onTextChanged;
            if (callback != null) {
                callback.show();
            }
        } else {
            SoftwareKeyboardController callback2 = onTextChanged;
            if (callback2 != null) {
                callback2.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
