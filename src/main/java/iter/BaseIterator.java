package iter;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import java.util.Iterator;

public abstract class BaseIterator implements Iterator, KMappedMarker {
    public int size;
    public int index;
    // Keys and values stored alternately: key at an even slot, its value right after it.
    public Object[] table;

    public BaseIterator() {
        this.table = TrieNode.Companion.getEMPTY$kotlinx_collections_immutable().getBuffer$kotlinx_collections_immutable();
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
