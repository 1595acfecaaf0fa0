/*
 * Continuation frame for ObmeTiaViewModel.loadObmeTia. On resume it saves the value in input, sets
 * the label's sign bit and calls the method again with itself.
 */
package app.plan6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final ObmeTiaViewModel self;
    public ObmeTiaViewModel L$0;

    public LoadContinuation(ObmeTiaViewModel obmeTiaVM, ContinuationImpl continuation) {
        super(continuation);
        this.self = obmeTiaVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= 0x80000000;
        return this.self.loadObmeTia(this);
    }

}
