/*
 * Acts as a restart lambda. It calls BillingScreens.INSTANCE.showScaffold again with the stored
 * resource id and flags and ignores the changed value passed in.
 */
package app.popup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui6.BillingScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int flags;
    public final int resId;

    public ContentLambda(int resId, int flags) {
        this.resId = resId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest bit is forced on in the stored flags before updateChangedFlags adjusts them
        // for the new call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BillingScreens.INSTANCE.showScaffold(this.resId, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
