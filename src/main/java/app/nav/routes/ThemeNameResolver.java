package app.nav.routes;

import app.settings.items.SettingsEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps each emitted name to SettingsEvent2.EmailChanged; the String cast fails for any other
 * value.
 */
public final class ThemeNameResolver extends rj.i_2 implements Function2 {
    public Object name;

    public ThemeNameResolver(int arity, pj.a_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object name, Object completion) {
        return ((ThemeNameResolver) p(name, (pj.a_2) completion)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion) {
        // The value goes into a new instance, so concurrent calls never share one name field.
        ThemeNameResolver it = new ThemeNameResolver(2, completion);
        it.name = value;
        return it;
    }

    @Override
    public final Object s(Object result) {
        Object coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        String name = (String) this.name;
        return new SettingsEvent2.EmailChanged(name);
    }
}
