/*
 * Runs one of two deferred guide-screen actions, chosen by kind, when called as a no-argument
 * function. Kind 0 passes the current guide items from the guides view model's state flow to the
 * billing view model's loadProducts. Any other kind launches a reload coroutine on the guides view
 * model. The collectors in this package hand it to the host's action dispatcher.
 */
package app.guides6;

import app.guides4.GuidesListViewModel;
import app.guides4.ReloadContinuation;
import viewmodel.CoroutineViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    public final Object invoke() {
        // The item list is read when invoke runs, not when the invoker was created; kind 1 from
        // LoadingStateCollector takes the default branch.
        switch (kind) {
            case 0 : {

                GuidesHost owner = this.owner;
                owner.billingViewModel.loadProducts((List) owner.guidesViewModel.guideItems.stateFlow.getValue());
                return Unit.a;
            }
            default : {

                GuidesListViewModel viewModel = owner.guidesViewModel;
                CoroutineViewModel.launch(
                        viewModel,
                        null,
                        true,
                        null,
                        new ReloadContinuation(viewModel, null),
                        5
                );

                return Unit.a;
            }
        }
    }

    public final int kind;
    public final GuidesHost owner;

    public ActionInvoker(GuidesHost owner, int kind) {
        super();
        this.kind = kind;
        this.owner = (GuidesHost) owner;
    }
}
