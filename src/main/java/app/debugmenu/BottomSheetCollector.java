/*
 * Flow collector that dismisses the host activity's bottom sheet each time the flow emits; the
 * emitted Unit is cast but carries no data.
 */
package app.debugmenu;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import app.screenrecorder.DebugMenuDialogFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class BottomSheetCollector implements FlowCollector {
    public final DebugMenuActivity host;

    public BottomSheetCollector(DebugMenuActivity activity) {
        this.host = activity;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        // Runs ImageUtils.ensureActive on the collecting coroutine's context before acting.
        ImageUtils.ensureActive(continuation.getContext());
        Unit tag = (Unit) unit;
        int mode = DebugMenuActivity.$stable;
        DebugMenuDialogFragment sheet = this.host.getBottomSheet();
        // With no sheet present the emission does nothing and still completes with Unit.
        if (sheet != null) {
            sheet.dismiss();
        }
        return Unit.INSTANCE;
    }
}
