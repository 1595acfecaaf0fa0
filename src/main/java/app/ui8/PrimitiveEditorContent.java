package app.ui8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PrimitiveNode again with the arguments captured at creation.
 */
public final class PrimitiveEditorContent extends zj.r_2 implements Function2 {
    public final String label;
    public final ConfigValue.PrimitiveValue value;
    public final Function0 onClick;
    public final k0.p_2 modifier;
    public final int $changed;

    public PrimitiveEditorContent(String label, ConfigValue.PrimitiveValue value, Function0 onClick, k0.p_2 modifier, int changed) {
        super(2);
        this.label = label;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Y.o_2 currentComposer = (Y.o_2) composer;
        ((Number) changedFlags).intValue();
        // ORs 1 into the captured flags and passes the result through Y.w_2.N.
        int changed = Y.w_2.N(this.$changed | 1);
        TreeNodeComposables.PrimitiveNode(this.label, this.value, this.onClick, this.modifier, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
