package app.booking.ui;

import app.continuation.Continuation;
import app.coroutines.FlowCollector;
import app.exercise.ui.WorkoutPreviewDestination;
import app.navigation.NavController2;
import app.training.WbPreviewArguments;
import app.ui6.JobChecks;
import zenlato.ZenlaToViewModel;

import kotlin.Unit;

public final class BuilderStateCollector implements FlowCollector {
    public final NavController2 navController;
    public final ZenlaToViewModel viewModel;

    public BuilderStateCollector(NavController2 navController2, ZenlaToViewModel zenlaToViewModel) {
        this.navController = navController2;
        this.viewModel = zenlaToViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Throws if the collecting job is cancelled, so no navigation starts after cancellation.
        JobChecks.ensureActive(continuation.getContext());
        // Each emitted value is taken as preview arguments and opens the preview destination.
        WbPreviewArguments arguments = (WbPreviewArguments) obj;
        WorkoutPreviewDestination.INSTANCE.navigate(this.navController, arguments);
        this.viewModel.getClass();
        return Unit.INSTANCE;
    }
}
