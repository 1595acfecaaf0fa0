package app.nav.routes;

import app.settings.items.ScreenLoad;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sends ScreenLoad to the view model once when started; it never suspends.
 */
public final class ThemeStateLoader extends rj.i_2 implements Function2 {
    public final SettingsViewModel viewModel;

    public ThemeStateLoader(SettingsViewModel viewModel, pj.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThemeStateLoader) p(scope, (pj.a_2) completion)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object value, pj.a_2 completion) {
        // Ignores the value and builds a fresh instance per launch, carrying only viewModel.
        return new ThemeStateLoader(viewModel, completion);
    }

    @Override
    public final Object s(Object result) {
        Object coroutine_suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        viewModel.handleEvent(ScreenLoad.instance);
        return Unit.a;
    }
}
