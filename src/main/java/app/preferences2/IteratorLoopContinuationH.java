/*
 * Holds the suspended state of MusicPreferencesMigration.needsMigration: an iterator and source
 * object saved across a suspension, plus a label step marker. On resume it stores the result, sets
 * label's sign bit and re-enters needsMigration with this frame.
 */
package app.preferences2;

import java.util.Iterator;

public final class IteratorLoopContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MusicPreferencesMigration owner;

    public IteratorLoopContinuationH(MusicPreferencesMigration owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public Iterator iterator;

    public MusicPreferencesMigration source;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.needsMigration(this);
    }
}
