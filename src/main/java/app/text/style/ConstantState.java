/*
 * Immutable State that always yields the boolean fixed at construction, boxed as a Boolean on
 * every read.
 */
package app.text.style;

import androidx.compose.runtime.State;

public final class ConstantState implements State {
    public final boolean value;

    public ConstantState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
