package app.ui8;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddArrayItem extends rj.i_2 implements Function2 {
    public final ConfigValue.ArrayValue state;
    public final r0_2 list;

    public AddArrayItem(ConfigValue.ArrayValue state, r0_2 list, pj.a_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy through p and runs its body with Unit.
        return ((AddArrayItem) p((Oj.E_2) scope, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 continuation) {
        return new AddArrayItem(this.state, this.list, continuation);
    }

    @Override
    public final Object s(Object result) {
        lj.t_2.b(result);
        // Clears list first, then appends a new empty array to items.
        this.list.setValue(null);
        // The new item gets an empty i0.x_2 and the arguments null, 2 and null, like the nested
        // sample arrays.
        this.state.items.add(new ConfigValue.ArrayValue(new i0.x_2(), null, 2, null));
        return Unit.INSTANCE;
    }
}
