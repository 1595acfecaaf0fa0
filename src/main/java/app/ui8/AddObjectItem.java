package app.ui8;

import Y.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddObjectItem extends rj.i_2 implements Function2 {
    public final ConfigValue.ArrayValue state;
    public final r0_2 list;

    public AddObjectItem(ConfigValue.ArrayValue state, r0_2 list, pj.a_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy through p and runs its body with Unit.
        return ((AddObjectItem) p((Oj.E_2) scope, (pj.a_2) continuation)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 continuation) {
        return new AddObjectItem(this.state, this.list, continuation);
    }

    @Override
    public final Object s(Object result) {
        lj.t_2.b(result);
        // Clears list first, then appends a new empty object to items.
        this.list.setValue(null);
        // The new item gets an empty i0.A_2 and the arguments null, 2 and null, like the nested
        // sample objects.
        this.state.items.add(new ConfigValue.ObjectValue(new i0.A_2(), null, 2, null));
        return Unit.INSTANCE;
    }
}
