package app.nav.routes;

import app.mvi.StateViewModel;
import app.onboarding11.PlatformUrl;

/**
 * Holds loadSettings' locals (platformUrl, transaction, viewModel) across suspension; s re-enters
 * loadSettings with outer, a null argument and this frame.
 */
public final class ThemeLoadContinuation extends rj.c_2 {
    public PlatformUrl platformUrl;
    public final SettingsViewModel outer;
    public Object result;
    public int label;
    public StateViewModel.Transaction transaction;
    public SettingsViewModel viewModel;

    public ThemeLoadContinuation(SettingsViewModel outer, rj.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the loader's state machine.
        this.label |= Integer.MIN_VALUE;
        return SettingsViewModel.loadSettings(outer, null, this);
    }
}
