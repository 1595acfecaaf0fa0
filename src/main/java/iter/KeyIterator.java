/*
 * Returns the key slot of each pair, advancing two slots per call.
 */
package iter;

public final class KeyIterator extends BaseIterator {
    @Override
    public final Object next() {
        int index = this.index;
        this.index = index + 2;
        return this.table[index];
    }
}
