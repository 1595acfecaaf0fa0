/*
 * No-argument callback that resets the captured MutableState to null on each invoke and returns
 * Unit; repeated calls leave it null.
 */
package app.ui8;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearValueAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MutableState state;

    public ClearValueAction(MutableState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
