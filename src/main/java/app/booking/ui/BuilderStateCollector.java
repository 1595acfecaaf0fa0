/*
 * Flow collector that navigates to the workout preview destination with each emitted
 * WbPreviewArguments value.
 */
package app.booking.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.exercise.ui.WorkoutPreviewDestination;
import androidx.navigation.NavController;
import app.training.WbPreviewArguments;
import kotlinx.coroutines.JobKt;
import zenlato.ZenlaToViewModel;

import kotlin.Unit;

public final class BuilderStateCollector implements FlowCollector {
    public final NavController navController;
    public final ZenlaToViewModel viewModel;

    public BuilderStateCollector(NavController navController2, ZenlaToViewModel zenlaToViewModel) {
        this.navController = navController2;
        this.viewModel = zenlaToViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Throws CancellationException when the collecting job is no longer active, so a cancelled
        // collection does not navigate.
        JobKt.ensureActive(continuation.getContext());
        // Any other emitted type fails here with ClassCastException.
        WbPreviewArguments arguments = (WbPreviewArguments) obj;
        WorkoutPreviewDestination.INSTANCE.navigate(this.navController, arguments);
        this.viewModel.getClass();
        // Never suspends, so each value is handled fully before the next emit.
        return Unit.INSTANCE;
    }
}
