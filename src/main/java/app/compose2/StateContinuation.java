/*
 * Continuation that keeps the suspended state of ComposeUtils2.animateBy. On resume it stores the
 * result, marks label, and calls animateBy again with null arguments and this continuation.
 */
package app.compose2;

import app.ui6.ComposeUtils2;

import zj.H_2;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;

    public int label;

    public H_2 animationValue;

    public C.L0_2 animationState;

    public z.l target;

    public StateContinuation(kotlin.coroutines.Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result)
    {
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits. For example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils2.animateBy(null, null, this);
    }
}
