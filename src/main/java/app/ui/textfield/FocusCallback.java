package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both variants call requestFocus() on the same focus target; any i other than 0 takes the Boolean.TRUE
 * branch, so only 0 yields Unit.
 */
public final class FocusCallback implements Function0 {

    public final androidx.compose.ui.focus.FocusRequester focus;
    public final int i;

    public FocusCallback(androidx.compose.ui.focus.FocusRequester focus, int i) {
        this.i = i;
        this.focus = focus;
    }

    @Override// kotlin.jvm.functions.Function0
    public final Object invoke() {
        // variant 0 returns Unit, any other variant reports the event as handled
        switch (i) {
            case 0:
                androidx.compose.ui.focus.FocusRequester target = this.focus;
                target.requestFocus();
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.focus.FocusRequester focusTarget = this.focus;
                focusTarget.requestFocus();
                return Boolean.TRUE;
        }
    }
}
