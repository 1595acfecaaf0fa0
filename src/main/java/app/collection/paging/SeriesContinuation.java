/*
 * Continuation that resumes CollectionPagingSource.load, carrying a step label, the latest result,
 * load params and an offset.
 */
package app.collection.paging;

import androidx.paging.PagingSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final CollectionPagingSource collectionPagingSource;
    public PagingSource.LoadParams tabState;
    public int tabOffset;

    public SeriesContinuation(CollectionPagingSource collectionPagingSource, ContinuationImpl completion) {
        super(completion);
        this.collectionPagingSource = collectionPagingSource;
    }

    /**
     * Stores the result, sets label's top bit so that 1 becomes Integer.MIN_VALUE + 1, and
     * re-enters load with null params and itself.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collectionPagingSource.load(null, this);
    }
}
