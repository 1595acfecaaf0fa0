/*
 * Continuation frame for MainScreenViewModel.loadMainSections. On resume it stores the delivered
 * value in input and calls that method again with itself.
 */
package app.consent2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStepState extends ContinuationImpl {
    public int state;
    public Object input;
    public final MainScreenViewModel self;
    public MainScreenViewModel L$0;

    public ConsentStepState(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit is set on top of the saved label to flag a resumption.
        this.state |= 0x80000000;
        return MainScreenViewModel.loadMainSections(this.self, this);
    }

}
