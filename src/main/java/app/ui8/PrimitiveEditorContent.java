/*
 * Restart lambda for a primitive value: each run calls TreeNodeComposables.PrimitiveNode again
 * with the label, value, click handler and modifier kept from the earlier call.
 */
package app.ui8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimitiveEditorContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final String label;
    public final ConfigValue.PrimitiveValue value;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flags word from the earlier call; every restart derives its flags from this same value.
     */
    public final int $changed;

    public PrimitiveEditorContent(String label, ConfigValue.PrimitiveValue value, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        super(2);
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Number) changedFlags).intValue();
        // Setting the lowest bit forces PrimitiveNode to run rather than skip; for example 4
        // becomes 5, which then goes through updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        TreeNodeComposables.PrimitiveNode(this.label, this.value, this.onClick, this.modifier, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
