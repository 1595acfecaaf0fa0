package app.nav.routes;

import app.mvi.StateViewModel;
import app.common.Url;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds loadSettings' locals (platformUrl, transaction, viewModel) across suspension; invokeSuspend re-enters
 * loadSettings on outer with the saved transaction and this frame.
 */
public final class ThemeLoadContinuation extends ContinuationImpl {
    public Url platformUrl;
    public final SettingsViewModel outer;
    public Object result;
    public int label;
    public StateViewModel.Transaction transaction;
    public SettingsViewModel viewModel;

    public ThemeLoadContinuation(SettingsViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call for the loader's state machine.
        this.label |= Integer.MIN_VALUE;
        return outer.loadSettings(this.transaction, this);
    }
}
