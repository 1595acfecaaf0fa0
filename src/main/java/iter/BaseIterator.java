package iter;

import markers.Marker;
import java.util.Iterator;

public abstract class BaseIterator implements Iterator, Marker {
    public int size;
    public int index;
    // Keys and values stored alternately: key at an even slot, its value right after it.
    public Object[] table;

    public BaseIterator() {
        this.table = HashStorage.EMPTY.table;
    }

    @Override
    public final boolean hasNext() {
        // size counts table slots, not entries, because every next() advances index by two.
        return index < size;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
