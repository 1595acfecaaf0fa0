/*
 * A stateless three-argument function, shared through one singleton instance, that ignores its
 * arguments and always returns null.
 */
package app.coroutines.select;

import functions.ComposeSlotTriple;

public final class NullSelectClause implements ComposeSlotTriple {
    public static final NullSelectClause INSTANCE = new NullSelectClause();

    @Override // functions.ComposeSlotTriple
    public final Object renderThree(Object obj, Object obj2, Object obj3) {
        return null;
    }
}
