/*
 * Saves the locals of GuidesListViewModel.loadGuideList across suspensions: the remaining and
 * collected collections, the iterator, the current guide, key and state, and the list. When
 * resumed, it re-enters loadGuideList with two null arguments.
 */
package app.guides4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.guide.GuideState;
import app.guide.Guide;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LoadGuidesContinuation extends ContinuationImpl {
    public Collection remainingItems;
    public Object result;
    public Collection collectedItems;
    public GuideState flowState;
    public Guide guide;
    public String key;
    /**
     * A view model reference saved as a local, separate from outer, which is the fixed instance
     * whose loadGuideList is resumed.
     */
    public GuidesListViewModel owner;
    public List guideList;
    public Iterator iterator;
    public int stateBits;
    public final GuidesListViewModel outer;

    public LoadGuidesContinuation(GuidesListViewModel guidesListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = guidesListViewModel;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the re-entry as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.loadGuideList(null, null, this);
    }
}
