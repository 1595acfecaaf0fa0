/*
 * Value holding one int index; two Index objects are equal when their index values match.
 */
package app.value;

import java.util.Arrays;

public final class Index {

    public final int index;

    public Index(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Index)) {
            return false;
        }
        int otherIndex = ((Index) obj).index;
        return this.index == otherIndex;
    }

    @Override
    public final int hashCode() {
        // Hashes the index together with fixed false and true values, so equal indexes always give
        // equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.index), Boolean.FALSE, Boolean.TRUE});
    }
}
