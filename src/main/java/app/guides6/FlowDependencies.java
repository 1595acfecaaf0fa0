/*
 * Bundles a snackbar controller, the guides list view model, the payment view model, a lazy
 * provider and a mutable state into one Dependencies object. Each field is set once in the
 * constructor and never reassigned.
 */
package app.guides6;

import app.billing4.PaymentViewModel;
import app.compose.state.MutableState2;
import app.core.LazyProvider;
import app.guides4.GuidesListViewModel;
import app.ui.snackbar.SnackbarController;

public final class FlowDependencies implements Dependencies {

    public final SnackbarController repository;

    public final GuidesListViewModel manager;

    public final PaymentViewModel analytics;
    public final LazyProvider dispatcher;

    public final MutableState2 stateHolder;

    public FlowDependencies(SnackbarController repository, GuidesListViewModel manager, PaymentViewModel analytics, LazyProvider dispatcher, MutableState2 stateHolder) {
        super();
        this.repository = repository;
        // These casts repeat the declared parameter types, so they cannot fail, and null arguments
        // pass through unchanged.
        this.manager = (GuidesListViewModel) manager;
        this.analytics = (PaymentViewModel) analytics;
        this.dispatcher = dispatcher;
        this.stateHolder = (MutableState2) stateHolder;
    }
}
