/*
 * Callback that flips an object node's expanded flag on each call: true becomes false and false
 * becomes true, so two calls restore it.
 */
package app.ui8;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleObjectAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ConfigValue.ObjectValue holder;

    public ToggleObjectAction(ConfigValue.ObjectValue holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.holder.expanded;
        // The held value is unboxed before negation, so expanded must hold a non-null Boolean.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
