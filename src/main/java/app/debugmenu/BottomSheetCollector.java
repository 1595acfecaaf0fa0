package app.debugmenu;

import app.coroutines.FlowCollector;
import app.ui6.ImageUtils;
import com.google.android.material.bottomsheet.f_2;
import coroutines.Continuation;
import kotlin.Unit;

public final class BottomSheetCollector implements FlowCollector {
    public final DebugMenuActivity host;

    public BottomSheetCollector(DebugMenuActivity activity) {
        this.host = activity;
    }

    /**
     * The emitted Unit carries no data; each emission acts only on the host's current sheet.
     */
    @Override
    public final Object emit(Object unit, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        Unit tag = (Unit) unit;
        int mode = DebugMenuActivity.DEFAULT_MODE;
        f_2 sheet = this.host.bottomSheet;
        // When the sheet is null, this emission does nothing.
        if (sheet != null) {
            sheet.U();
        }
        return Unit.INSTANCE;
    }
}
