/*
 * Returns each pair's value slot, one past the key, advancing by two.
 */
package iter;

public final class ValueIterator extends BaseIterator {
    @Override
    public final Object next() {
        int index = this.index;
        this.index = index + 2;
        return this.table[index + 1];
    }
}
