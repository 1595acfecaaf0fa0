/*
 * Single-argument callback whose behavior depends on a mode. Modes 0 and 1 forward the stored id
 * to a stored function, and any other mode writes the id or null into a stored mutable state.
 */
package app.booking.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    /**
     * The mode also decides whether $arg1 is cast to Function1 or to MutableState.
     */
    public final int $interfaceType;
    public final Object $arg1;
    public final int $id;

    public SelectionCallback(Object obj, int i, int i2) {
        this.$interfaceType = i2;
        this.$arg1 = obj;
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$interfaceType) {
            // The boolean is unboxed only as a type check, and the function receives the id
            // whatever the boolean's value.
            case 0:
                ((Boolean) obj).booleanValue();
                ((Function1) this.$arg1).invoke(Integer.valueOf(this.$id));
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                ((Function1) this.$arg1).invoke(Integer.valueOf(this.$id));
                return Unit.INSTANCE;
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                MutableState mutableState2 = (MutableState) this.$arg1;
                // true with id 3 stores 3, and false clears the state to null.
                if (zBooleanValue) {
                    mutableState2.setValue(Integer.valueOf(this.$id));
                } else {
                    mutableState2.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
