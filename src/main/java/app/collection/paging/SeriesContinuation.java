package app.collection.paging;

import J3.r1_2;

public final class SeriesContinuation extends rj.c_2 {
    public Object result;
    public int label;

    public final CollectionPagingSource collectionPagingSource;
    public r1_2.a_2 tabState;
    public int tabOffset;

    public SeriesContinuation(CollectionPagingSource collectionPagingSource, rj.c_2 completion) {
        super(completion);
        this.collectionPagingSource = collectionPagingSource;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the top bit of label before re-entering load with this object lets load tell a
        // resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collectionPagingSource.load(null, this);
    }
}
