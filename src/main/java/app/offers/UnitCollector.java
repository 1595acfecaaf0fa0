/*
 * Flow collector that pops the given NavController's back stack once for each emitted value,
 * ignoring the value itself.
 */
package app.offers;

import app.ui6.ImageUtils;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector {

    public final NavController refreshTarget;

    public UnitCollector(NavController controller) {
        refreshTarget = controller;
    }

    @Override
    public final Object emit(Object value, Continuation callback) {
        ImageUtils.ensureActive(callback.getContext());
        refreshTarget.popBackStack();
        // Unit is returned directly, so emit completes without suspending.
        return Unit.INSTANCE;
    }
}
