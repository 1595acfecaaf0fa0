/*
 * When s is called, it stores the result, sets the sign bit of label, and hands this continuation
 * to o4_2.f with a null first argument, returning what that call returns.
 */
package app.coroutine5;

import app.ui6.o4_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumeContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return o4_2.f(null, this);
    }
}
