/*
 * Callback that flips an array node's expanded flag on each call: true becomes false and false
 * becomes true, so two calls restore it.
 */
package app.ui8;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleArrayAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ConfigValue.ArrayValue holder;

    public ToggleArrayAction(ConfigValue.ArrayValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.holder.expanded;
        // The current value is unboxed, so expanded must hold a non-null Boolean.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
