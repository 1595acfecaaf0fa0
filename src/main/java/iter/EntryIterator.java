/*
 * Steps two slots at a time, pairing each key with the value after it in a MapEntry.
 */
package iter;

public final class EntryIterator extends BaseIterator {
    @Override
    public final Object next() {
        int index = this.index;
        this.index = index + 2;
        return new kotlinx.collections.immutable.implementations.immutableMap.MapEntry(this.table[index], this.table[index + 1]);
    }
}
